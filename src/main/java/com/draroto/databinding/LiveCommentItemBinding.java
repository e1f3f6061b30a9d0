/*
 * Abstract binding for a live comment row with an avatar image, a user name and the comment text.
 * The inflate overloads create the row from R.layout.item_live_comment through
 * ViewDataBinding.inflateInternal. The three-argument form uses the default DataBindingComponent,
 * and the returned binding's fields point at the inflated views.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

@SuppressWarnings("unchecked")
public abstract class LiveCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView commentText;

  protected LiveCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, AppCompatTextView userName, AppCompatTextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.userName = userName;
    this.commentText = commentText;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is true, the inflated row is added to root;
   * root may be null.
   */
  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_comment, root, attachToRoot, component);
  }
}
