/*
 * Concrete binding for a layout made of one LinearLayout, with no id-mapped children, no included
 * layouts and no variables, so mapBindings returns a one-slot array holding only the root. Pending
 * state is a single dirty flag: invalidateAll sets it to 1 and schedules a rebind, executeBindings
 * resets it to 0, and hasPendingBindings tests it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends ViewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRoot;

    public LinearContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 1 because, with both lookup tables null, only the root takes a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ViewBaseBinding receives no views, so the root is kept only in mRoot here.
        super(bindingComponent, root, 0);
        this.mRoot = (LinearLayout) bindings[0];
        // The tag is cleared first because setRootTag writes this binding into the same view's
        // tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Though declared below the constructor, this initializer runs before the constructor body, so
     * the invalidateAll call there still overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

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
