/*
 * Abstract binding that holds typed references to the views of a comment screen under a
 * ConstraintLayout root. These are a toolbar, a title, a RecyclerView list, an empty-state text, a
 * comment input, a send button and a progress bar. The subclass casts each view from its mapped
 * bindings array and passes it into the constructor, which stores it in a public final field.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;

@SuppressWarnings("unchecked")
public abstract class CommentPostBinding extends ViewDataBinding {
  /**
   * The layout root; the subclass clears its tag right after construction.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView peopleList;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IpacActionBar toolbar;

  protected CommentPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView peopleList, TextView noDataText,
      AppCompatTextView titleText, AppCompatImageView sendButton, AppCompatEditText commentInput,
      ProgressBar progressBar, RelativeLayout commentLayout, IpacActionBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.peopleList = peopleList;
    this.noDataText = noDataText;
    this.titleText = titleText;
    this.sendButton = sendButton;
    this.commentInput = commentInput;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }
}
