/*
 * Abstract binding holding public references to a form: a CardView, an avatar image, a
 * LinearLayout of fields, five text inputs and a submit label. The constructor copies each passed
 * view into the matching public final field. A subclass supplies these views from its mapped
 * bindings.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class EditFormBinding extends ViewDataBinding {
  @NonNull
  public final CardView formCard;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatEditText confirmInput;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Views arrive by position, so a subclass must pass them in this declared order. Swapping two
   * inputs of the same type, such as emailInput and phoneInput, still compiles but wires the wrong
   * view to the field.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView formCard, AppCompatEditText nameInput, AppCompatEditText emailInput,
      AppCompatEditText phoneInput, AppCompatEditText passwordInput,
      AppCompatEditText confirmInput, AppCompatImageView avatarImage, LinearLayout fieldsLayout,
      TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout,
      TextInputLayout passwordLayout, AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formCard = formCard;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.avatarImage = avatarImage;
    this.fieldsLayout = fieldsLayout;
    this.submitText = submitText;
  }
}
