/*
 * Abstract binding for a web page screen, exposing a frame layout container, a progress bar, a
 * back text view and a web view. The constructor stores all four in the order they are passed
 * after ViewDataBinding is set up.
 */
package com.draroto.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView txtBack;

    @NonNull
    public final WebView webView;

    protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout webContainer, ProgressBar progressBar, AppCompatTextView txtBack,
                              WebView webView) {
        super(bindingComponent, root, localFieldCount);
        // In WebViewBindingImpl2 this is slot 0, the layout root itself.
        this.webContainer = webContainer;
        this.progressBar = progressBar;
        this.txtBack = txtBack;
        this.webView = webView;
    }
}
