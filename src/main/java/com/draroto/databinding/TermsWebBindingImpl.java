/*
 * Concrete binding for a web page screen. It maps a toolbar, a frame container, a WebView, an
 * accept text and a progress bar into a six-slot array and passes them to WebPageLayoutBinding.
 * Nothing is bound to data, so the dirty flag only marks whether a pass is pending, and
 * executeBindings clears it.
 */
package com.draroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.stalinani.R;

public class TermsWebBindingImpl extends WebPageLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public TermsWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the ids from the static block at 1 to 5.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6,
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
            // Any non-zero value marks a pass as pending. 1L is the first flag bit, since the base
            // constructor gets zero local fields.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TermsWebBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The base constructor's order differs from slot order. The frame container is slot 2, the
        // progress bar slot 5 from pb_webview, the toolbar slot 1, the accept text slot 4 and the
        // WebView slot 3.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]
                , (ProgressBar) bindings[5], (IpacActionBar) bindings[1]
                , (AppCompatTextView) bindings[4], (WebView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // View id -> index in the bindings array
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.tv_accept_terms, 4);
        sViewsWithIds.put(R.id.pb_webview, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
