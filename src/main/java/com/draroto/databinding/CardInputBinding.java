/*
 * Holds the card, its text input and its label for a card-shaped input layout. It has no inflate
 * or bind helpers, so a subclass must supply all three views through the constructor.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInputBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView label;

  protected CardInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatEditText input, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.input = input;
    this.label = label;
  }
}
