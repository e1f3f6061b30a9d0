/*
 * Binds a task detail layout with a CoordinatorLayout root, a toolbar, a carousel, images, text
 * views and an included bottom-sheet layout, and passes them to CarouselDetailBinding. The id
 * table and include table let mapBindings fill 25 slots, with the include's own binding object in
 * slot 1 and the ids in slots 2 to 24. The root is kept in a private field. Invalidation, pending
 * checks and execution are all passed on to the nested binding, so a pass over this binding also
 * brings the included views up to date.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class SocialTaskItemBinding3 extends CarouselDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // setIncludes places the include inside the root at slot 0 and reserves slot 1 for its
        // binding. The count of 25 is the same one given to mapBindings below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(25);
        includedLayouts.setIncludes(0, new String[]{"bottom_sheet_upload_images"}, new int[]{1}, new int[]{R.layout.bottom_sheet_upload_images});
        // toolbar takes slot 2, the first free slot after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_body, 3);
        sViewsWithIds.put(R.id.iv_social_icon, 4);
        sViewsWithIds.put(R.id.ll_title_container, 5);
        sViewsWithIds.put(R.id.tv_title_task_news, 6);
        sViewsWithIds.put(R.id.ll_rewards_container, 7);
        sViewsWithIds.put(R.id.tv_rewards, 8);
        sViewsWithIds.put(R.id.iv_task_done, 9);
        sViewsWithIds.put(R.id.tv_text_description, 10);
        sViewsWithIds.put(R.id.tv_instruction, 11);
        sViewsWithIds.put(R.id.tv_upload_file, 12);
        sViewsWithIds.put(R.id.rv_image_video_slider, 13);
        sViewsWithIds.put(R.id.iv_singleImage, 14);
        sViewsWithIds.put(R.id.iv_play_icon, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
        sViewsWithIds.put(R.id.fl_social_task_action_item, 17);
        sViewsWithIds.put(R.id.tv_expire_time, 18);
        sViewsWithIds.put(R.id.tv_social_task_action, 19);
        sViewsWithIds.put(R.id.llCompletedBy, 20);
        sViewsWithIds.put(R.id.ivUser1, 21);
        sViewsWithIds.put(R.id.ivUser2, 22);
        sViewsWithIds.put(R.id.tvMoreUsers, 23);
        sViewsWithIds.put(R.id.blur_behind, 24);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private long mDirtyFlags = -1L;

    public SocialTaskItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, the include and 23 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, sViewsWithIds));
    }

    private SocialTaskItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come in the superclass's order: blur_behind from slot 24 first, then
        // fl_social_task_action_item from slot 17, then the nested binding from slot 1.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[24]
                , (android.widget.FrameLayout) bindings[17]
                , (com.draroto.databinding.UploadImagesSheetBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (com.gtomato.android.ui.widget.CarouselView) bindings[13]
                , (com.draroto.customviews.IpacActionBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.view.View) bindings[16]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root is not in the id table, so it was located by its tag, which is cleared here.
        // setRootTag then links this binding to root.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears this flag first, then executes the nested binding right away rather than waiting for
     * its own scheduled pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    /**
     * True if this flag is set or the nested binding has work. The nested state is read outside
     * the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 2, though only zero versus nonzero is read. Invalidating the nested binding before
     * requestRebind lets one pass clear both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    /**
     * No observable fields are watched, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
