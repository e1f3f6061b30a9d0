/*
 * Concrete binding for a user profile header under a RelativeLayout root, holding a rounded image,
 * a name label and a language spinner. It has no variables or observed fields, so the dirty flag
 * only marks that a rebind is pending, and executeBindings just clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.custom.BetterSpinner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public class UserProfileBindingImpl extends BaseSpinnerBinding {
    private static final ViewDataBinding.IncludedLayouts base = null;
    private static final SparseIntArray sViewsProgress;
    private final RelativeLayout propertyHintsFlags;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsProgress = sparseIntArray;
        // Slots 1 to 3 hold the image, the name and the spinner; slot 0 is the root.
        sparseIntArray.put(R.id.riv_user_image, 1);
        sViewsProgress.put(R.id.tv_user_name_bottom, 2);
        sViewsProgress.put(R.id.acLanguage, 3);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public UserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, base, sViewsProgress));
    }

    private UserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The spinner in slot 3 is passed first, then the image and the name, to match the
        // superclass parameter order.
        super(bindingComponent, root, 0, (BetterSpinner) bindings[3], (RoundedImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.propertyHintsFlags = (RelativeLayout) bindings[0];
        this.propertyHintsFlags.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind, so hasPendingBindings stays true
        // until that rebind runs.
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
