/*
 * Abstract binding base for an image-plus-text layout; it only forwards the binding component,
 * root view and local field count to ViewDataBinding, and it keeps neither view it is given.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageTextBinding extends ViewDataBinding {

    protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivOption, AppCompatTextView tvOption) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
