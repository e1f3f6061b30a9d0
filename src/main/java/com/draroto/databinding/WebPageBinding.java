/*
 * Binds a web page screen whose LinearLayout root holds a toolbar, a container FrameLayout, a
 * WebView, a ProgressBar and the txtBack text view. The public constructor gets a 6-slot array
 * from mapBindings, and the private one casts slots 2, 4, 1, 5 and 3, in that order, into the
 * superclass. Binding state is pendingFlags under this object's lock: invalidateAll() sets it to 1
 * and requests a rebind, executeBindings() resets it to 0, and hasPendingBindings() reports
 * whether it is nonzero.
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

public class WebPageBinding extends WebViewLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        // webView at slot 3 is cast to android.webkit.WebView, so construction fails unless that
        // view is a WebView or a subclass of it.
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.pb_webview, 4);
        sViewsWithIds.put(R.id.txtBack, 5);
    }

    @NonNull
    private final LinearLayout rootView;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work before executeBindings() first runs. Any nonzero value counts as
     * pending.
     */
    private long pendingFlags = -1;

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (ProgressBar) bindings[4], (IpacActionBar) bindings[1], (AppCompatTextView) bindings[5], (WebView) bindings[3]);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(view);
        // invalidateAll() is the last step, so a rebind is requested only after every field is
        // set.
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
