/*
 * Binds a story list item that has no data variables. sViewsWithIds maps the story image, title
 * and space views to slots 1–3, and mapBindings fills a four-slot array with the root LinearLayout
 * at slot 0. The constructor passes the three views to the superclass. invalidateAll schedules a
 * pass whose executeBindings only clears the dirty flag.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public class StoryItemBinding2 extends StoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_story_image, 1);
        sViewsWithIds.put(R.id.tv_story_title, 2);
        sViewsWithIds.put(R.id.space, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public StoryItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the three table indexes plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is image (slot 1), space (slot 3), title (slot 2), which matches the
        // superclass parameters rather than slot order.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (Space) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // After this call, hasPendingBindings returns true until the scheduled executeBindings
        // resets the flag to 0.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
