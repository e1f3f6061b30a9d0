/*
 * Binds a feed item layout with a FrameLayout root and 27 child views, among them a card, image
 * views, an exo player view, a carousel and several text views, and passes them to
 * VideoPlayerBinding3. Views are located by id through the static table and collected by
 * mapBindings into a 28-slot array. They are then cast and handed to the superclass constructor in
 * its own parameter order. The root FrameLayout is kept privately and its tag is cleared.
 * Rebinding only moves mDirtyFlags between 1 and 0, since no data is bound to any view.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class FeedItemBinding extends VideoPlayerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 27 follow the order of these puts. Slot 0 belongs to the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.ll_body, 3);
        sViewsWithIds.put(R.id.clickable_area, 4);
        sViewsWithIds.put(R.id.tv_title_task_news, 5);
        sViewsWithIds.put(R.id.tv_date_time, 6);
        sViewsWithIds.put(R.id.constraint_image, 7);
        sViewsWithIds.put(R.id.carousal_fl, 8);
        sViewsWithIds.put(R.id.rv_image_video_slider, 9);
        sViewsWithIds.put(R.id.iv_singleImage, 10);
        sViewsWithIds.put(R.id.player, 11);
        sViewsWithIds.put(R.id.exo_fullscreen_button, 12);
        sViewsWithIds.put(R.id.exo_fullscreen_icon, 13);
        sViewsWithIds.put(R.id.iv_next, 14);
        sViewsWithIds.put(R.id.tv_text_description, 15);
        sViewsWithIds.put(R.id.rl_like, 16);
        sViewsWithIds.put(R.id.iv_user1_profile_image, 17);
        sViewsWithIds.put(R.id.iv_user2_profile_image, 18);
        sViewsWithIds.put(R.id.tv_see_more, 19);
        sViewsWithIds.put(R.id.tv_total, 20);
        sViewsWithIds.put(R.id.tv_comment_share_count, 21);
        sViewsWithIds.put(R.id.cl_total_likes, 22);
        sViewsWithIds.put(R.id.image_heart, 23);
        sViewsWithIds.put(R.id.img_comment, 24);
        sViewsWithIds.put(R.id.llShare, 25);
        sViewsWithIds.put(R.id.imgShare, 26);
        sViewsWithIds.put(R.id.view_tasks, 27);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    private long mDirtyFlags = -1L;

    public FeedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one slot for the root plus the 27 ids registered in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, sViewsWithIds));
    }

    private FeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the superclass's order, so each slot must be matched to its id through
        // the table. carousal_fl is stored at 8, so bindings[8] comes first, and cv at 1 is the
        // CardView passed fifth. Changing a put above without changing the matching index here
        // would cast the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[25]
                , (com.master.exoplayer.MasterExoPlayer) bindings[11]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.gtomato.android.ui.widget.CarouselView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.FrameLayout) bindings[27]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only clears the dirty flag under the lock. No view property is written, so a rebind pass
     * leaves the views as they are.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use to write it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observable field is registered, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and keeps neither argument, so no variable ever reaches
     * executeBindings.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
