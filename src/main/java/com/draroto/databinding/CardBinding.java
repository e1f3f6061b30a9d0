/*
 * Abstract binding type with no view fields; its constructor hands the component, root and field
 * count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class CardBinding extends ViewDataBinding {
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
