/*
 * Binds the home screen layout, which has no data variables but many views. The static block maps
 * 44 layout IDs to slots 1–44, and mapBindings fills a 45-slot array with the root FrameLayout in
 * slot 0. The private constructor casts each slot to its view type and passes it to the
 * superclass. Construction then clears contentFrame's tag, records this binding on the root and
 * calls invalidateAll. The executeBindings pass that follows does nothing beyond clearing the
 * dirty flag.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stalinani.R;

import me.relex.circleindicator.CircleIndicator2;

public class HomeBinding2 extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * After construction only bit 0x1 is ever set. hasPendingBindings reads it and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must stay unique and below the slot count passed to mapBindings. A
        // number of 45 or more would fall outside the array.
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rcv_banner, 2);
        sViewsWithIds.put(R.id.ciBanner2, 3);
        sViewsWithIds.put(R.id.tvForm, 4);
        sViewsWithIds.put(R.id.flForm, 5);
        sViewsWithIds.put(R.id.rcv_form, 6);
        sViewsWithIds.put(R.id.ci_form, 7);
        sViewsWithIds.put(R.id.tvReferral, 8);
        sViewsWithIds.put(R.id.cardReferral, 9);
        sViewsWithIds.put(R.id.ll_share, 10);
        sViewsWithIds.put(R.id.tv_label_referal_message, 11);
        sViewsWithIds.put(R.id.tv_label, 12);
        sViewsWithIds.put(R.id.tv_referral_code, 13);
        sViewsWithIds.put(R.id.tvNews, 14);
        sViewsWithIds.put(R.id.rr_news, 15);
        sViewsWithIds.put(R.id.rcv_news, 16);
        sViewsWithIds.put(R.id.iv_next_news, 17);
        sViewsWithIds.put(R.id.iv_prev_news, 18);
        sViewsWithIds.put(R.id.ci_news, 19);
        sViewsWithIds.put(R.id.tvDmk, 20);
        sViewsWithIds.put(R.id.rcv_dmk, 21);
        sViewsWithIds.put(R.id.iv_next_dmk, 22);
        sViewsWithIds.put(R.id.iv_prev_dmk, 23);
        sViewsWithIds.put(R.id.ci_dmk, 24);
        sViewsWithIds.put(R.id.tvMurasoli, 25);
        sViewsWithIds.put(R.id.rcv_murasoli, 26);
        sViewsWithIds.put(R.id.iv_next_murasoli, 27);
        sViewsWithIds.put(R.id.iv_prev_murasoli, 28);
        sViewsWithIds.put(R.id.ci_murasoli, 29);
        sViewsWithIds.put(R.id.tvPoll, 30);
        sViewsWithIds.put(R.id.cardPoll, 31);
        sViewsWithIds.put(R.id.rcv_poll, 32);
        sViewsWithIds.put(R.id.tvFAQ, 33);
        sViewsWithIds.put(R.id.cardFaq, 34);
        sViewsWithIds.put(R.id.rcv_faq, 35);
        sViewsWithIds.put(R.id.iv_next_faq, 36);
        sViewsWithIds.put(R.id.iv_prev_faq, 37);
        sViewsWithIds.put(R.id.ci_faq, 38);
        sViewsWithIds.put(R.id.tvGallery, 39);
        sViewsWithIds.put(R.id.rcv_gallery, 40);
        sViewsWithIds.put(R.id.iv_next_gallery, 41);
        sViewsWithIds.put(R.id.iv_prev_gallery, 42);
        sViewsWithIds.put(R.id.ci_gallery, 43);
        sViewsWithIds.put(R.id.tv_no_record_found, 44);
    }

    public HomeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the largest slot in the table (44) plus one for slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private HomeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by view type rather than by slot. First come cardFaq, the cardPoll
        // LinearLayout and cardReferral, then the seven CircleIndicator2 views, the two
        // FrameLayouts and the ten arrow images. After those come ll_share, the eight
        // RecyclerViews, rr_news, srl and the text views. For example, rcv_banner is slot 2 and
        // the first RecyclerView argument, while ci_form is slot 7 and the fourth indicator. A new
        // view needs both a table entry and an argument at the matching superclass position.
        super(bindingComponent, root, 0
                , (CardView) bindings[34]
                , (LinearLayout) bindings[31]
                , (CardView) bindings[9]
                , (CircleIndicator2) bindings[3]
                , (CircleIndicator2) bindings[24]
                , (CircleIndicator2) bindings[38]
                , (CircleIndicator2) bindings[7]
                , (CircleIndicator2) bindings[43]
                , (CircleIndicator2) bindings[29]
                , (CircleIndicator2) bindings[19]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[0]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[36]
                , (AppCompatImageView) bindings[41]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[23]
                , (AppCompatImageView) bindings[37]
                , (AppCompatImageView) bindings[42]
                , (AppCompatImageView) bindings[28]
                , (AppCompatImageView) bindings[18]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[21]
                , (RecyclerView) bindings[35]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[40]
                , (RecyclerView) bindings[26]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[32]
                , (ConstraintLayout) bindings[15]
                , (SwipeRefreshLayout) bindings[1]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[33]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[44]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[13]
        );
        // Clears contentFrame's tag once mapping is done, so the tag is free afterwards.
        this.contentFrame.setTag(null);

        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every variable ID without storing anything, because the layout declares no
        // variables.
        return variableSet;
    }
}
