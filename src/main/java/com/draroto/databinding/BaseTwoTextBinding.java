/*
 * Abstract binding base for a layout with two text views, named facebook and twitter in the
 * constructor; it hands only the first three arguments to ViewDataBinding and keeps neither view.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ViewDataBinding {

    protected BaseTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView facebook, AppCompatTextView twitter) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
