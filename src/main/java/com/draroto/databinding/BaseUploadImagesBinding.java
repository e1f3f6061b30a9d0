/*
 * Holds typed references to an upload screen's add icon and its two file upload views, which a
 * subclass locates and passes to the protected constructor.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacFileUploadView;

public abstract class BaseUploadImagesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddIcon;

  @NonNull
  public final IpacFileUploadView uploadImage;

  @NonNull
  public final IpacFileUploadView uploadImageSecond;

  /**
   * The views are stored as given, with no null check, and the references never change after
   * construction.
   */
  protected BaseUploadImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddIcon, IpacFileUploadView uploadImage,
      IpacFileUploadView uploadImageSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddIcon = ivAddIcon;
    this.uploadImage = uploadImage;
    this.uploadImageSecond = uploadImageSecond;
  }
}
