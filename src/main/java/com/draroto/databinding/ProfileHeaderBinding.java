/*
 * Abstract binding for a profile header that exposes an image view, four text views and a
 * ConstraintLayout as final public fields. A subclass constructor passes the views in, and each
 * one is assigned once to its field.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter order differs from field order, so a subclass must match positions here, not the
   * field list.
   */
  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView icon, AppCompatTextView title,
      AppCompatTextView subtitle, AppCompatTextView count, LinearLayout userLayout,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.count = count;
    this.label = label;
  }
}
