/*
 * Abstract data binding base for an action bar layout that exposes a title text, an IpacActionBar,
 * an included InputFieldBinding and a footer text. The constructor runs the ViewDataBinding setup,
 * then stores the views a subclass hands in.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class ActionBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final IpacActionBar actionBar;

  @NonNull
  public final InputFieldBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView footerText;

  protected ActionBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, IpacActionBar actionBar, InputFieldBinding toolbarLayout,
      AppCompatTextView imgBack, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionBar = actionBar;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the container of the included InputFieldBinding, so the data binding
    // runtime treats the child as part of this binding when it rebinds.
    setContainedBinding(this.toolbarLayout);
    this.footerText = footerText;
  }
}
