/*
 * Concrete InputFieldBinding for the mobile number layout: it finds the edit text and the
 * TextInputLayout root in the inflated tree and passes both to the parent. No variables are bound,
 * so the rebind cycle only tracks one dirty flag. The flag is set at construction and by
 * invalidateAll and cleared by executeBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.stalinani.R;

public class MobileNumberBindingImpl extends InputFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The edit text takes slot 1; slot 0 is the root TextInputLayout, which needs no id entry.
        sViewsWithIds.put(R.id.et_mobile_number, 1);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public MobileNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one identified edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

    private MobileNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text comes first and the root layout second, which is the order the parent
        // constructor takes.
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[1], (TextInputLayout) bindings[0]);
        // The tag is cleared before setRootTag records this binding on the root view.
        this.inputLayout.setTag(null);
        setRootTag(root);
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
