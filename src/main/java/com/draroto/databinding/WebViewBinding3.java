/*
 * Concrete binding for a layout consisting only of a WebView, with no id map, includes or
 * variables. The one-slot array from mapBindings is handed to BaseWebViewBinding, so the root is
 * reached through the inherited webView field. The dirty flag is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, all under the binding's own lock.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding3 extends BaseWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public WebViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 1 because the root is the only view that takes a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebViewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (WebView) bindings[0]);
        // webView is the root, so its tag is cleared before setRootTag reuses it to hold this
        // binding.
        this.webView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is changed here.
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
        // Set before requestRebind so the scheduled pass sees pending work.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * This initializer runs before the constructor body, so the constructor's invalidateAll still
     * leaves the flag at 1.
     */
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
