/*
 * Exposes the single image view of the biography item layout and inflates that layout into a
 * binding. Both inflate forms end in ViewDataBinding.inflateInternal with R.layout.item_biography;
 * the shorter one supplies the default component.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class BiographyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  protected BiographyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Delegates using the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static BiographyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Still callable though marked deprecated. The component may be null and is passed to
   * inflateInternal unchanged, and the result comes back as this type.
   */
  @NonNull
  @Deprecated
  public static BiographyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_biography, root, attachToRoot, component);
  }
}
