/*
 * Abstract binding for the sub-comment dialog layout: title, subtitle, price and description
 * texts, a card, a comment input, a send icon and a ConstraintLayout. The constructor stores the
 * mapped views in public final fields. The inflate methods build a binding from
 * R.layout.dialog_sub_comment.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class SubCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Views arrive by position from a subclass, so parameters of the same type, such as the four
   * AppCompatTextView ones, are told apart only by where they sit.
   */
  protected SubCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText,
      AppCompatTextView descriptionText, CardView cardContainer, AppCompatEditText commentInput,
      AppCompatImageView statusIcon, AppCompatImageView sendIcon, ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.cardContainer = cardContainer;
    this.commentInput = commentInput;
    this.sendIcon = sendIcon;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public static SubCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default DataBindingComponent; this is the overload for normal callers, since
    // the other one is deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached to
    // any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sub_comment, null, false, component);
  }
}
