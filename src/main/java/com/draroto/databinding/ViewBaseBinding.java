/*
 * Abstract binding with no view fields that only forwards the component, root and local field
 * count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    protected ViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
