/*
 * Holds typed references to the views of an image viewer screen: a frame container, a nested video
 * player binding, an image view, a zoom view, a progress bar and a title text. A subclass finds
 * these views and hands them to the protected constructor, which stores each one once in a final
 * field. The scroll view argument is accepted by the constructor but is not kept in a field.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.ZoomView;

public abstract class BaseImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleVideoPlayerBinding videoPlayerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ZoomView zoomView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  protected BaseImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SimpleVideoPlayerBinding videoPlayerLayout, ImageView imageView,
      ZoomView zoomView, ProgressBar progressBar, ScrollView scrv, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.videoPlayerLayout = videoPlayerLayout;
    // Registering the nested player binding as contained makes this binding its container, so the
    // player's rebind requests are forwarded here instead of being scheduled separately.
    setContainedBinding(this.videoPlayerLayout);
    this.imageView = imageView;
    this.zoomView = zoomView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }
}
