/*
 * Binds a layout of three spinners that has no data variables. sViewsWithIds gives spnYear,
 * spnMonth and spnDate slots 1–3, and mapBindings fills a four-slot array whose slot 0 is the root
 * LinearLayout. The constructor hands the spinners to the superclass. After invalidateAll
 * schedules a rebind, executeBindings only clears the dirty flag.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class DateSpinnerBinding extends DatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.spnYear, 1);
        sViewsWithIds.put(R.id.spnMonth, 2);
        sViewsWithIds.put(R.id.spnDate, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public DateSpinnerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: indexes 1–3 from the table plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DateSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Spinners are passed in slot order 3, 2, 1 (spnDate, spnMonth, spnYear), which matches
        // the superclass parameter order. Swapping two arguments would put the wrong spinner in
        // each superclass field.
        super(bindingComponent, root, 0
                , (AppCompatSpinner) bindings[3]
                , (AppCompatSpinner) bindings[2]
                , (AppCompatSpinner) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout, so the tag is free once
        // mapping is done.
        this.rootLayout.setTag(null);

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for every variable ID without storing anything, because this layout
        // declares no variables.
        return variableSet;
    }
}
