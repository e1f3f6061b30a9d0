/*
 * Abstract binding for an included input field that exposes an AppCompatEditText and a
 * TextInputLayout as non-null final fields. A subclass constructor sets them once, and the rest of
 * the binding lifecycle is left to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLayout = inputLayout;
  }
}
