/*
 * Concrete WebViewBinding2 whose root FrameLayout is slot 0 and becomes webContainer. The web
 * view, progress bar and back text view take slots 1 to 3 from the id table, so four slots are
 * mapped. No variables are bound, so executeBindings only clears the dirty flag.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public class WebViewBindingImpl2 extends WebViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at start, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.pb_webview, 2);
        sViewsWithIds.put(R.id.txtBack, 3);
    }

    public WebViewBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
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
        synchronized (this) {
            // Any nonzero value marks the binding as pending for the requested pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private WebViewBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow superclass parameter order: root slot 0, then slot 2 (progress bar),
        // slot 3 (back text) and slot 1 (web view).
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]
                , (ProgressBar) bindings[2]
                , (AppCompatTextView) bindings[3], (WebView) bindings[1]);

        // webContainer is the root, so this clears the root's mapping tag before setRootTag stores
        // this binding on it.
        this.webContainer.setTag(null);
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
