/*
 * Concrete binding for a layout whose only mapped view is a CardView root, with no variables. The
 * public constructor maps the root into a one-slot array. The private one takes the card from slot
 * 0, clears its tag and marks everything dirty, so the first executeBindings only resets the
 * flags.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBindingImpl extends CardBinding  {

    // No includes in layout
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // No views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView cardView;

    /**
     * All bits are set at the start, so hasPendingBindings reports true until the first
     * executeBindings sets the flags to zero.
     */
    private long dirtyFlags = -1L;

    public CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of length 1; with no includes and no id map, only the root
        // view lands in it, at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.cardView = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding declares no variables, so nothing is stored and the method returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }
}
