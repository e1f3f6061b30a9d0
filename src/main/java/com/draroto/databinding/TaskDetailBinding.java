/*
 * Holds the views of the task detail screen, including an included upload-images sheet that has
 * its own binding, and the RESULT record shown on the screen. The constructor stores nineteen of
 * the views it receives and registers the sheet binding with setContainedBinding(). A subclass
 * supplies setResult() and the code that copies RESULT fields into the views.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.customviews.IpacActionBar;
import com.draroto.models.tasksresponse.RESULT;

public abstract class TaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final View blurBehind;

  @NonNull
  public final FrameLayout mediaSet;

  /**
   * This is a child binding rather than a view; the sheet's own views are reached through it.
   */
  @NonNull
  public final UploadImagesSheetBinding uploadSheet;

  @NonNull
  public final AppCompatImageView fabIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView singleImage;

  @NonNull
  public final ImageView socialIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final CarouselView imageCarousel;

  @NonNull
  public final RecyclerView uploadedImages;

  @NonNull
  public final IpacActionBar toolbar;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView expireText;

  @NonNull
  public final AppCompatTextView instructionText;

  @NonNull
  public final AppCompatTextView pointsText;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView taskTitleText;

  @Bindable
  protected RESULT mResult;

  /**
   * Receives twenty-three views and keeps nineteen. The empty space, the social task action frame
   * and the two linear containers are not stored.
   */
  protected TaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blurBehind, Space emptySpace, FrameLayout mediaSet, FrameLayout socialTaskActionItem,
      UploadImagesSheetBinding uploadSheet, AppCompatImageView fabIcon,
      AppCompatImageView playIcon, AppCompatImageView singleImage, ImageView socialIcon,
      AppCompatImageView statusIcon, LinearLayout llMainContainer, LinearLayout llRewardsContainer,
      CarouselView imageCarousel, RecyclerView uploadedImages, IpacActionBar toolbar,
      AppCompatTextView dateText, AppCompatTextView expireText,
      AppCompatTextView instructionText, AppCompatTextView pointsText,
      AppCompatTextView shareText, AppCompatTextView actionText,
      AppCompatTextView descriptionText, AppCompatTextView taskTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBehind = blurBehind;
    this.mediaSet = mediaSet;
    this.uploadSheet = uploadSheet;
    // The included upload sheet binding is passed to setContainedBinding(...) straight after it is stored, so
    // uploadSheet must be assigned before this call.
    setContainedBinding(this.uploadSheet);
    this.fabIcon = fabIcon;
    this.playIcon = playIcon;
    this.singleImage = singleImage;
    this.socialIcon = socialIcon;
    this.statusIcon = statusIcon;
    this.imageCarousel = imageCarousel;
    this.uploadedImages = uploadedImages;
    this.toolbar = toolbar;
    this.dateText = dateText;
    this.expireText = expireText;
    this.instructionText = instructionText;
    this.pointsText = pointsText;
    this.shareText = shareText;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.taskTitleText = taskTitleText;
  }

  /**
   * In TaskDetailBindingImpl this stores the record, sets bit 0x2, notifies id 9 and requests a
   * rebind.
   */
  public abstract void setResult(@Nullable RESULT result);
}
