/*
 * Binds the dashboard screen, whose RelativeLayout root holds a RecyclerView (rv_dashboard, slot
 * 1) and a ProgressBar (pb, slot 2). The public constructor gets a 3-slot array from mapBindings,
 * and the private one casts slots 2 and 1, in that argument order, into the superclass. Binding
 * state is a single pendingFlags value: invalidateAll() sets it to 1 and requests a rebind,
 * executeBindings() clears it, and a pass changes no view.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class DashboardBinding extends RecyclerProgressBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_dashboard, 1);
        sViewsWithIds.put(R.id.pb, 2);
    }

    @NonNull
    private final RelativeLayout rootView;
    private long pendingFlags = -1;

    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 is the array size: the root at index 0 plus the two ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // pendingFlags is read under the same lock that executeBindings() and invalidateAll() write it with. The answer is
        // returned after the lock is released.
        synchronized (this) {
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

    private DashboardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the ProgressBar before the RecyclerView, so the indices appear as 2
        // then 1. A cast fails at construction if the layout's view at that slot has another type.
        super(bindingComponent, view, 0, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
        this.rootView = (RelativeLayout) bindings[0];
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
        boolean variableSet = true;
        return variableSet;
    }
}
