/*
 * Binds a news feed item built around a card with a title, a date, an image or video frame with a
 * play icon, a description, a see-more label and a share row. mapBindings fills a fifteen-slot
 * array from the id table. The private constructor passes slots 1 to 14 to the superclass and
 * keeps the FrameLayout at slot 0 as rootLayout. invalidateAll sets the dirty flag,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class NewsItemBinding extends HomeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        // Each id maps to a fixed slot. If an id is absent from the inflated layout, its slot
        // stays null and the superclass receives that null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.ll_body, 3);
        sViewsWithIds.put(R.id.llShare, 4);
        sViewsWithIds.put(R.id.imgShare, 5);
        sViewsWithIds.put(R.id.tv_title_task_news, 6);
        sViewsWithIds.put(R.id.tv_date_time, 7);
        sViewsWithIds.put(R.id.constraint_image, 8);
        sViewsWithIds.put(R.id.fl_image, 9);
        sViewsWithIds.put(R.id.iv_image_video_view, 10);
        sViewsWithIds.put(R.id.iv_play_icon, 11);
        sViewsWithIds.put(R.id.tv_text_description, 12);
        sViewsWithIds.put(R.id.tv_see_more, 13);
        sViewsWithIds.put(R.id.view_tasks, 14);
    }

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll use, so a
            // change made on another thread is seen.
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NewsItemBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, the image constraint
        // layout in slot 8 comes first and the card in slot 1 comes second.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[8],
                (CardView) bindings[1],
                (ImageView) bindings[2],
                (FrameLayout) bindings[9],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[10],
                (ImageView) bindings[11],
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[4],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[6],
                (FrameLayout) bindings[14]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the item starts with one pending
        // pass.
        invalidateAll();
    }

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
