/*
 * Binds a layout whose root is a RelativeLayout holding a toolbar, a FrameLayout, a ProgressBar
 * and one more View, and hands them to ActionBarLayoutBinding2 as typed references. The public
 * constructor has mapBindings collect the view tree into an index array. The private constructor
 * casts each slot and passes it up. After setup, invalidateAll and executeBindings only set and
 * clear mDirtyFlags, because no values are bound to these views.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class ActionBarContainerBinding extends ActionBarLayoutBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for
        // the root, so the four ids take slots 1 to 4 and the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.pb, 3);
        sViewsWithIds.put(R.id.view_layer, 4);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then sets it to 1. Only zero
     * versus nonzero is ever read.
     */
    private long mDirtyFlags = -1L;

    public ActionBarContainerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private ActionBarContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (com.draroto.customviews.IpacActionBar) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.container.setTag(null);
        setRootTag(root);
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
