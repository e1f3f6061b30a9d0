/*
 * Gives access to the title, caption and main image of the simple gallery layout, and binds an
 * existing view to that layout. Both bind forms go through ViewDataBinding.bind with
 * R.layout.simple_image_view_gallery; the one-argument form supplies the default component.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class ImageGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ImageView galleryImage;

  /**
   * Takes seven views but keeps three. The frame layout, the progress bar and the second image
   * view cannot be reached through this binding.
   */
  protected ImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView captionText, FrameLayout frameLayout,
      ImageView galleryImage, ProgressBar loadingProgress, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.captionText = captionText;
    this.galleryImage = galleryImage;
  }

  @Deprecated
  public static ImageGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout to this type.
    return (ImageGalleryBinding) ViewDataBinding.bind(component, view, R.layout.simple_image_view_gallery);
  }

  /**
   * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent() as the default.
   */
  public static ImageGalleryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
