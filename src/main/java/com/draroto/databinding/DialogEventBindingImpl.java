/*
 * Concrete binding for the event dialog layout. The public constructor maps the root into a
 * five-slot array: slot 0 is the root ConstraintLayout and slots 1 to 4 come from the id table.
 * The private constructor hands the close icon and three text views to the superclass in its
 * parameter order. No expressions are bound, so executeBindings only clears the dirty flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class DialogEventBindingImpl extends DialogEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set at start, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices read in the private constructor; for example,
        // iv_close at slot 2 becomes the first view argument.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_event, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
    }

    public DialogEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Any nonzero value marks the binding as pending.
            mDirtyFlags = 0x1L;
        }
        // Asks for a later pass that runs executeBindings instead of running it now.
        requestRebind();
    }

    private DialogEventBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 (close icon) is passed first, then slots 1, 3 and 4 in superclass parameter
        // order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
