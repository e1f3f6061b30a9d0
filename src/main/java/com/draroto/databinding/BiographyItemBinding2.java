/*
 * Binds a layout whose root is a RelativeLayout and whose image view is found by id; no data
 * variables are bound. The public constructor has ViewDataBinding.mapBindings walk the root and
 * fill a two-slot array, with slot 0 for the root and slot 1 for R.id.iv_biography as registered
 * in sViewsWithIds. The private constructor hands the image view to BiographyItemBinding and keeps
 * the root. mDirtyFlags records whether a pass is owed: invalidateAll() sets it,
 * hasPendingBindings() tests it and executeBindings() clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class BiographyItemBinding2 extends  BiographyItemBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
private static final SparseIntArray sViewsWithIds;

static {
sViewsWithIds = new SparseIntArray();
// Slot 1 of the array that mapBindings fills. Slot 0 is the root, so the array needs two entries.
sViewsWithIds.put(R.id.iv_biography, 1);
}
        // views
@NonNull
private final RelativeLayout biographyLayout;
/**
 * Every bit stays set until invalidateAll() in the constructor replaces it with 0x1.
 */
private long mDirtyFlags = -1L;

public  BiographyItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must exceed the highest slot in sViewsWithIds, or the cast of bindings[1]
        // below would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
        }
private  BiographyItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        );
        // The root sits in slot 0 and is kept here because the superclass only receives the image
        // view.
        this.biographyLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root view.
        this.biographyLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so the first pass runs even though
        // nothing is bound.
        invalidateAll();
        }

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        // Any nonzero value means a binding pass is still owed.
        if (mDirtyFlags != 0) {
        return true;
        }
        }
        return false;
        }

@Override
public void invalidateAll() {
        synchronized(this) {
        mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while this
        // binding is locked.
        requestRebind();
        }

@Override
protected void executeBindings() {
        // Nothing is bound, so the pass just clears the flags. hasPendingBindings() reports false afterwards.
        synchronized(this) {
        mDirtyFlags = 0;
        }
        }
        

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
