/*
 * Concrete binding for a list row that holds an icon and a title under a LinearLayout root. With
 * no variables or observed fields, its dirty flag only records that a rebind is pending, and
 * executeBindings simply clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class ListItemBindingImpl extends BaseImageTextBinding {
    private static final ViewDataBinding.IncludedLayouts base = null;
    private static final SparseIntArray sViewsProgress;
    private final LinearLayout propertyHintsFlags;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsProgress = sparseIntArray;
        // Slot 1 is the icon and slot 2 the title; slot 0 is the root and needs no id entry.
        sparseIntArray.put(R.id.icon, 1);
        sViewsProgress.put(R.id.title, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding uses; any nonzero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, base, sViewsProgress));
    }

    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits are set first; invalidateAll at the end of the constructor then replaces them
        // with 1 and schedules the first rebind.
        this.mDirtyFlags = -1L;
        this.propertyHintsFlags = (LinearLayout) bindings[0];
        this.propertyHintsFlags.setTag(null);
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
