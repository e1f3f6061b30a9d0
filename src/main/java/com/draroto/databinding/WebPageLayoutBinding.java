/*
 * Base binding for a web page layout that keeps a ProgressBar, a toolbar, a title text view and a
 * WebView as final fields. Subclasses map the views and pass them to the constructor, which
 * forwards the component, root and local field count to ViewDataBinding before storing the views.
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

public abstract class WebPageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final IpacActionBar toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final WebView webView;

    protected WebPageLayoutBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, ProgressBar progressBar, IpacActionBar toolbar, AppCompatTextView titleText, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.webView = webView;
    }
}
