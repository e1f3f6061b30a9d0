/*
 * Abstract binding for a single text view with one bindable String variable, text; subclasses
 * implement setText to store the value and schedule a rebind that writes the prefixed value into
 * textView.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class PrefixedTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  protected String text;

  protected PrefixedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setText(@Nullable String text);
}
