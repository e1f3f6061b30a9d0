/*
 * Abstract binding base that exposes a frame layout, a progress bar and a WebView as public final
 * fields. WebProgressBinding passes its root view in as frameLayout and clears that view's tag
 * once this constructor returns.
 */
package com.draroto.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebProgressBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    protected BaseWebProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameLayout, ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
