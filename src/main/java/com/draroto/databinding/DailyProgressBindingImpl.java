/*
 * Concrete binding for the daily progress layout. The public constructor walks the inflated view
 * tree once and collects views into an array, and the private constructor casts them and hands
 * them to the base class. The dirty-flag methods report and clear one pending pass. No variables
 * or observable fields are bound, so executeBindings only clears the flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public class DailyProgressBindingImpl extends DailyProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public DailyProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: slot 0 holds the root, 1 the list and 2 the no-record text,
        // matching the indexes in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is bit 0, the first flag after the zero local fields passed to the base
            // constructor. Any non-zero value makes hasPendingBindings return true.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private DailyProgressBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the views are mapped. setRootTag then stores this
        // binding on the root view, and invalidateAll schedules the first pass.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // View id -> index in the bindings array
        sViewsWithIds.put(R.id.rv_daily_progress, 1);
        sViewsWithIds.put(R.id.tv_no_record_found, 2);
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
