/*
 * Abstract binding base for a layout with two login buttons; the constructor passes its first
 * three arguments to ViewDataBinding and holds neither button.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLoginButtonsBinding extends ViewDataBinding {

    protected BaseLoginButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton acbFbLogin, AppCompatButton acbGoogleLogin) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
