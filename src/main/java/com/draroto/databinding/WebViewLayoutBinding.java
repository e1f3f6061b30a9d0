/*
 * Holds typed references to a web view inside its container frame, a progress bar, a custom action
 * bar and a text view; a concrete subclass finds them and passes them through the protected
 * constructor, which stores each after the base binding is built.
 */
package com.draroto.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

/**
 * A web page under an action bar, with a progress bar and a back text (activity_webview_basic).
 */
public abstract class WebViewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Exposed with its concrete custom type, so the action bar's own methods need no cast.
     */
    @NonNull
    public final IpacActionBar actionBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final WebView webView;

    protected WebViewLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout webContainer,
            ProgressBar progressBar,
            IpacActionBar actionBar,
            AppCompatTextView titleText,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webContainer = webContainer;
        this.progressBar = progressBar;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
