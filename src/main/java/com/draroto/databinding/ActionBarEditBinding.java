/*
 * Abstract data binding base that holds four views of an edit-style action bar layout: an edit
 * text, an IpacActionBar and two text views. A subclass passes the mapped views into the
 * constructor, which stores each one in a public final field after the ViewDataBinding setup runs.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class ActionBarEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final IpacActionBar actionBar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView cancelText;

  protected ActionBarEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputField, IpacActionBar actionBar, AppCompatTextView titleText,
      AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.cancelText = cancelText;
  }
}
