/*
 * Concrete binding for a RelativeLayout root with two text views, ids facebook and twitter.
 * mapBindings fills three slots, the two text views go to BaseTwoTextBinding, and the root is kept
 * in mRoot. No variables or observed fields exist, so a single dirty flag holds all of this
 * binding's state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads
 * it.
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

import com.stalinani.R;

public class SocialLoginBinding extends BaseTwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // facebook maps to slot 1 and twitter to slot 2; the superclass receives them in that
        // order.
        sViewsWithIds.put(R.id.facebook, 1);
        sViewsWithIds.put(R.id.twitter, 2);
    }

    @NonNull
    private final RelativeLayout mRoot;

    public SocialLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SocialLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the root's tag must come before setRootTag, which writes this binding into the
        // same tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag changes; there is no bound expression to push into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Taken under the lock so a flag written by invalidateAll on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Set before requestRebind so the scheduled pass finds pending work.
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
