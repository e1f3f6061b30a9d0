/*
 * Holds the reward filter views: the from and to date inputs, the radio group with its "all"
 * option, the root layout, and the apply, clear and reset texts. It declares no variables and no
 * inflate helpers, so a subclass builds it from mapped views.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RewardFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText fromInput;

  @NonNull
  public final AppCompatEditText toInput;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final AppCompatTextView applyButton;

  @NonNull
  public final AppCompatTextView clearButton;

  @NonNull
  public final AppCompatTextView resetButton;

  /**
   * Accepts fourteen views but keeps eight in fields. The center reference, the other two radio
   * buttons and the date, from and to labels are passed in and then dropped.
   */
  protected RewardFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerRef, AppCompatEditText fromInput, AppCompatEditText toInput,
      LinearLayout rootLayout, RadioButton allRadio, RadioGroup filterGroup, RadioButton redeemRadio,
      RadioButton rewardEarnedRadio, AppCompatTextView applyButton, AppCompatTextView clearButton,
      AppCompatTextView dateLabel, AppCompatTextView fromLabel, AppCompatTextView resetButton,
      AppCompatTextView toLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromInput = fromInput;
    this.toInput = toInput;
    this.rootLayout = rootLayout;
    this.allRadio = allRadio;
    this.filterGroup = filterGroup;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.resetButton = resetButton;
  }
}
