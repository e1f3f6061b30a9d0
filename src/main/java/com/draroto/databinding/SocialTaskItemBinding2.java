/*
 * Binds a social-task card whose FrameLayout root holds 25 id-mapped views. mapBindings fills a
 * 26-slot array with the root at index 0 and the views from the static block at indices 1 to 25.
 * The private constructor casts each slot to its widget type and passes them to the superclass in
 * that class's argument order, which differs from slot order. The only state is pendingFlags under
 * this object's lock: invalidateAll() sets it to 1 and requests a rebind, executeBindings() clears
 * it, and a pass writes no view.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.stalinani.R;

public class SocialTaskItemBinding2 extends SocialTaskItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run from cv at 1 to view_tasks at 25. The constructor's cast indices depend
        // on them, so changing one means changing the matching index there too.
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.ll_body, 2);
        sViewsWithIds.put(R.id.iv_social_icon, 3);
        sViewsWithIds.put(R.id.ll_title_container, 4);
        sViewsWithIds.put(R.id.tv_title_task_news, 5);
        sViewsWithIds.put(R.id.ll_rewards_container, 6);
        sViewsWithIds.put(R.id.tv_rewards, 7);
        sViewsWithIds.put(R.id.iv_task_done, 8);
        sViewsWithIds.put(R.id.tv_text_description, 9);
        sViewsWithIds.put(R.id.tv_instruction, 10);
        sViewsWithIds.put(R.id.tv_file_upload, 11);
        sViewsWithIds.put(R.id.rv_image_video_slider, 12);
        sViewsWithIds.put(R.id.iv_singleImage, 13);
        sViewsWithIds.put(R.id.iv_play_icon, 14);
        sViewsWithIds.put(R.id.view_divider, 15);
        sViewsWithIds.put(R.id.fl_social_task_action_item, 16);
        sViewsWithIds.put(R.id.tv_expire_time, 17);
        sViewsWithIds.put(R.id.llShare, 18);
        sViewsWithIds.put(R.id.imgShare, 19);
        sViewsWithIds.put(R.id.tv_social_task_action, 20);
        sViewsWithIds.put(R.id.llCompletedBy, 21);
        sViewsWithIds.put(R.id.ivUser1, 22);
        sViewsWithIds.put(R.id.ivUser2, 23);
        sViewsWithIds.put(R.id.tvMoreUsers, 24);
        sViewsWithIds.put(R.id.view_tasks, 25);
    }

    @NonNull
    private final FrameLayout rootView;
    private long pendingFlags = -1;

    public SocialTaskItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 26 is the root at index 0 plus the 25 ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts. The constructor's invalidateAll() leaves 1 here until the
            // first executeBindings().
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    private SocialTaskItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are grouped by widget type, not by slot. For example, imgShare at index 19 is
        // the third argument, and iv_social_icon at index 3 is the only image cast to plain
        // ImageView rather than AppCompatImageView. view_divider (15) is cast to View and
        // view_tasks (25) to FrameLayout.
        super(bindingComponent, view, 0, (CardView) bindings[1], (FrameLayout) bindings[16], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[13], (ImageView) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[23], (LinearLayout) bindings[2], (LinearLayout) bindings[21], (LinearLayout) bindings[6], (LinearLayout) bindings[18], (LinearLayout) bindings[4], (CarouselView) bindings[12], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (View) bindings[15], (FrameLayout) bindings[25]);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id and value is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
