/*
 * Abstract binding exposing two image views and a title text as public final fields; the
 * constructor stores the views a subclass passes in, in the order start icon, end icon, title.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final AppCompatTextView titleText;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconStart, AppCompatImageView iconEnd, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.titleText = titleText;
  }
}
