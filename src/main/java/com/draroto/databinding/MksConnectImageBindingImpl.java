/*
 * Concrete binding for the image item. The public constructor collects the root and the image view
 * from the inflated tree into a two-slot array, and the private constructor casts them into
 * fields. The dirty-flag methods track one pending pass. Nothing is bound to data, so each pass
 * only clears the flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class MksConnectImageBindingImpl extends MksConnectImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set at start, so a pass stays pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootConstraint;

    public MksConnectImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 2: slot 0 is the tagged root and slot 1 the view with id ivImage.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2,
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private MksConnectImageBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
                );
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        rootConstraint = (ConstraintLayout) bindings[0];
        rootConstraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // View id -> index in the bindings array
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
