/*
 * Holds the views of a status row: primary and secondary texts, leading, trailing and close icons,
 * and a progress bar.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Takes seven views and stores six; llRoot is passed in but kept in no field. Each remaining
   * argument is stored in the field of the same role.
   */
  protected StatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, LinearLayout llRoot, AppCompatImageView leadingIcon,
      AppCompatImageView trailingIcon, AppCompatImageView closeIcon, ProgressBar progressBar,
      AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.secondaryText = secondaryText;
  }
}
