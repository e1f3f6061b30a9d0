/*
 * Concrete binding for a language-selection card that wraps one included layout binding and binds
 * no variables of its own. Its dirty flags only track whether a rebind is pending. Each rebind,
 * invalidation and pending check is also passed on to the included binding held in welcomeBinding,
 * so the outer and inner views refresh together.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class LanguageSelectionBindingImpl extends BaseRadioCardBinding {
    /**
     * Seven binding slots: slot 0 is the root, slot 1 the included layout, and slots 2 to 6 the
     * views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts base = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsProgress;
    private final LinearLayout propertyHintsFlags;
    private long mDirtyFlags;

    static {
        // Registers the include on the root (slot 0), so mapBindings places the included binding
        // in slot 1.
        base.setIncludes(0, new String[]{"welcome_patron_layout"}, new int[]{1}, new int[]{R.layout.welcome_stalin_layout});
        sViewsProgress = new SparseIntArray();
        sViewsProgress.put(R.id.cv_choose_language, 2);
        sViewsProgress.put(R.id.tv_select_language, 3);
        sViewsProgress.put(R.id.rbTamil, 4);
        sViewsProgress.put(R.id.rbEnglish, 5);
        sViewsProgress.put(R.id.tv_continue, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flushes the included binding in the same pass as this one.
        ViewDataBinding.executeBindingsOn(this.welcomeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (this.welcomeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is this binding's full-invalidation flag; the included binding is
            // invalidated separately before the rebind is scheduled.
            this.mDirtyFlags = 2L;
        }
        this.welcomeBinding.invalidateAll();
        requestRebind();
    }

    public LanguageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, base, sViewsProgress));
    }

    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView) bindings[2], (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (DualPanelBinding) bindings[1]);
        // Sets every bit until invalidateAll below replaces the value with 2.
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
