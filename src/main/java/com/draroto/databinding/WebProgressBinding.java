/*
 * Concrete binding for a layout whose FrameLayout root contains a WebView and a progress bar.
 * mapBindings fills three slots: the root at 0, webView at 1 and pb_webview at 2. All three go to
 * BaseWebProgressBinding, so the root is reached through the inherited frameLayout field rather
 * than a field of this class. With no variables, the dirty flag only tracks whether a rebind was
 * requested.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class WebProgressBinding extends BaseWebProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 and 2 because slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.pb_webview, 2);
    }

    public WebProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants frame, progress bar, then WebView, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (ProgressBar) bindings[2],
                (WebView) bindings[1]);
        // frameLayout is the root here, so its tag is cleared before setRootTag stores this
        // binding in it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass; there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock invalidateAll uses, since the two can run on different
        // threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value works; 1 keeps hasPendingBindings true until executeBindings runs.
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
