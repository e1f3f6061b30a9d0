/*
 * Abstract binding for a reward-detail row that exposes six views as final fields and holds a
 * @Bindable ResultDataModel. Subclasses receive the views in the constructor and implement
 * setModel, where the shown subclass stores the model and requests a rebind. Copying model values
 * into the views happens in the subclass's executeBindings.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.ResultDataModel;

public abstract class RewardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView pointText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView approvalText;

  /**
   * Protected so the subclass can assign it in setModel and read it during executeBindings; it
   * stays null until set.
   */
  @Bindable
  protected ResultDataModel model;

  protected RewardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout rootLayout, AppCompatTextView dateText,
      AppCompatTextView pointText, AppCompatTextView timeText, AppCompatTextView descriptionText,
      AppCompatTextView approvalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.dateText = dateText;
    this.pointText = pointText;
    this.timeText = timeText;
    this.descriptionText = descriptionText;
    this.approvalText = approvalText;
  }

  public abstract void setModel(@Nullable ResultDataModel model);

}
