/*
 * Abstract binding for a web page layout with a loading indicator. It exposes the progress bar and
 * web view as fields, while the frame layout it also receives is not kept as a field.
 */
package com.draroto.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressWebViewBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    protected ProgressWebViewBinding(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout frameLayout, ProgressBar progressBar,
                                     WebView webView) {
        super(bindingComponent, root, localFieldCount);
        // Assigned in parameter order after the root and local field count reach ViewDataBinding.
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
