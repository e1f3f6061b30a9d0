/*
 * Maps a list-item layout's root FrameLayout and 28 views found by ID into a 29-slot array, and
 * hands the 28 to the superclass constructor. The views include text views, image views, frames
 * and layout containers. The binding declares no variables and watches no observable fields, so no
 * data flows into the views from here. The dirty word only records that a rebind was requested:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each while
 * holding the instance lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NewsItemBinding2 extends com.draroto.databinding.MenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // IDs go to slots 1 to 28 in the order listed, and slot 0 is the root, hence the array
        // size 29 below. Adding a view means taking slot 29 and raising that size as well.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.stalinani.R.id.clickable_area, 1);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_title_task_news, 2);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_date_time, 3);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_text_description, 4);
        VIEW_ID_MAP.put(com.stalinani.R.id.ll_gallery_container, 5);
        VIEW_ID_MAP.put(com.stalinani.R.id.fl_image_1, 6);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_image_1, 7);
        VIEW_ID_MAP.put(com.stalinani.R.id.fl_image_4, 8);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_image_4, 9);
        VIEW_ID_MAP.put(com.stalinani.R.id.ll_part2, 10);
        VIEW_ID_MAP.put(com.stalinani.R.id.fl_image_2, 11);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_image_2, 12);
        VIEW_ID_MAP.put(com.stalinani.R.id.fl_container_image_3, 13);
        VIEW_ID_MAP.put(com.stalinani.R.id.fl_image_3, 14);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_image_3, 15);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_gallery_image_count, 16);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_gallery, 17);
        VIEW_ID_MAP.put(com.stalinani.R.id.rl_like, 18);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_user1_profile_image, 19);
        VIEW_ID_MAP.put(com.stalinani.R.id.iv_user2_profile_image, 20);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_total, 21);
        VIEW_ID_MAP.put(com.stalinani.R.id.tv_comment_share_count, 22);
        VIEW_ID_MAP.put(com.stalinani.R.id.cl_total_likes, 23);
        VIEW_ID_MAP.put(com.stalinani.R.id.image_heart, 24);
        VIEW_ID_MAP.put(com.stalinani.R.id.img_comment, 25);
        VIEW_ID_MAP.put(com.stalinani.R.id.img_share, 26);
        VIEW_ID_MAP.put(com.stalinani.R.id.img_download, 27);
        VIEW_ID_MAP.put(com.stalinani.R.id.view_tasks, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reports pending work even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewsItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_ID_MAP));
    }
    private NewsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the superclass parameters and differs from slot order:
        // slot 23 goes first, slot 1 second and slot 28 last. A new view must be inserted at the
        // parameter position the superclass expects. Any view whose type changes in the layout
        // fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.FrameLayout) bindings[28]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag now that it has been mapped.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing reduces to clearing the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed above is 0, so there is no observed field that could report
        // a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
