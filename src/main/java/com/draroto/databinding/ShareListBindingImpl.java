/*
 * Binds a share-list layout to ShareLayoutBinding: a LinearLayout root in slot 0 that becomes the
 * container field, and a RecyclerView with id rvShare in slot 1. There are no variables or
 * observables, so the binding only tracks a dirty flag that invalidateAll sets and executeBindings
 * clears, guarded by the instance lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class ShareListBindingImpl extends ShareLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public ShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are the root plus the single entry in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root is passed as the container field rather than kept privately, because slot 0 is
        // already a LinearLayout field in the parent.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
        // Clears the layout tag mapBindings relied on, using the parent's field, which is the same
        // view as the root.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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

    /**
     * Marks bit 1 dirty and then schedules the pass. hasPendingBindings stays true until
     * executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot 1 here must match the (RecyclerView) bindings[1] cast in the private
        // constructor.
        sViewsWithIds.put(R.id.rvShare, 1);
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
