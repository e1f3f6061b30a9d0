/*
 * Abstract binding that exposes the layout's RecyclerView as categoriesList; the subclass passes
 * that view in and the constructor keeps it.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class CategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoriesList;

  protected CategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesList = categoriesList;
  }
}
