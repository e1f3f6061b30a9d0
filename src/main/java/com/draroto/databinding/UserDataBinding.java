/*
 * Holds the three radio buttons of the user data layout and the UserDataModel bound to it; no
 * setter for that model is declared here.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.walletmodel.UserDataModel;

public abstract class UserDataBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @Bindable
  protected UserDataModel mUser;

  /**
   * The action icon and the radio group are received but not stored, so only the three buttons are
   * public.
   */
  protected UserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionRewards, RadioButton firstRadio, RadioButton secondRadio,
      RadioButton thirdRadio, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
  }
}
