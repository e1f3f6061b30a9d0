/*
 * Abstract binding holding an icon, a progress bar, a content RelativeLayout and a message text
 * view as public final fields. The constructor copies each view a subclass passes into its field
 * and hands the component, root and field count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView messageText;

  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, ProgressBar progressBar, RelativeLayout contentLayout,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }
}
