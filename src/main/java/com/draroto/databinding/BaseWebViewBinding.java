/*
 * Abstract binding base exposing a single WebView as a public final field; WebViewBinding3 passes
 * its root view here, so in that subclass webView is the whole layout.
 */
package com.draroto.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebViewBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    protected BaseWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
