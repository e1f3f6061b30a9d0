/*
 * Concrete binding for a LinearLayout root with two login buttons. The constructor maps the view
 * tree into three slots, gives the buttons to BaseLoginButtonsBinding and keeps the root in mRoot.
 * No variables are declared, so the dirty flag only records whether invalidateAll has run since
 * the last executeBindings.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class LoginButtonsBinding extends BaseLoginButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // acb_fb_login takes slot 1 and acb_google_login slot 2, and they are passed to the
        // superclass in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acb_fb_login, 1);
        sViewsWithIds.put(R.id.acb_google_login, 2);
    }

    @NonNull
    private final LinearLayout mRoot;

    public LoginButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoginButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (AppCompatButton) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        // Must precede setRootTag, which stores this binding in the root's tag for later lookup.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no expressions to evaluate, so no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock invalidateAll writes it with, because invalidation
        // can come from a thread other than the one running bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Set before requestRebind, so the scheduled pass sees hasPendingBindings return true.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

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
