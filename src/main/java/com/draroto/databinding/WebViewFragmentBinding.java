/*
 * Concrete binding for a layout with a RelativeLayout root holding a frame container, a WebView
 * and a progress bar. mapBindings fills four slots by id: the container at 1, webView at 2 and
 * pb_webview at 3. These go to ProgressWebViewBinding, while the root from slot 0 is kept in
 * mRoot. No variables are bound, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class WebViewFragmentBinding extends ProgressWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.pb_webview, 3);
    }

    @NonNull
    private final RelativeLayout mRoot;

    public WebViewFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes container, progress bar, then WebView, so slot 3 is passed before
        // slot 2; both are distinct types, so a swap here would fail the cast at runtime.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ProgressBar) bindings[3],
                (WebView) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        // Must run before setRootTag, which stores this binding in the root's tag.
        this.mRoot.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass, as this layout has no bound expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock that guards its writes in invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Set to 1 ahead of requestRebind so the pass it schedules sees hasPendingBindings return
        // true.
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
