/*
 * Exposes the views of a carousel detail screen as public final fields: icons, rows, a
 * CarouselView, an IpacActionBar, a set of text views and an included UploadImagesSheetBinding. A
 * concrete subclass passes every view to the protected constructor, which stores them and links
 * the included binding to this one. After construction the fields never change, so callers may
 * cache them for the life of the binding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.customviews.IpacActionBar;

public abstract class CarouselDetailBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frame;
    /**
     * Is the nested binding for an included layout, not a view, so its own fields hold the views
     * inside that include.
     */
    @NonNull
    public final UploadImagesSheetBinding headerInclude;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatImageView cameraIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView menuIcon;
    @NonNull
    public final LinearLayout topRow;
    @NonNull
    public final LinearLayout bottomRow;
    /**
     * Is the horizontal carousel widget from the com.gtomato library, and it is driven by whoever
     * owns this binding.
     */
    @NonNull
    public final CarouselView carousel;
    @NonNull
    public final IpacActionBar actionBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final View footerDivider;

    /**
     * The subclass must pass the views in exactly this parameter order, because assignment goes by
     * position. A view cast into the wrong slot only shows up as a wrong field at runtime.
     */
    protected CarouselDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, FrameLayout frame, UploadImagesSheetBinding headerInclude, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ImageView logo, AppCompatImageView cameraIcon, AppCompatImageView closeIcon, AppCompatImageView menuIcon, LinearLayout topRow, LinearLayout bottomRow, LinearLayout thirdRow, LinearLayout fourthRow, CarouselView carousel, IpacActionBar actionBar, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView dateText, AppCompatTextView countText, AppCompatTextView statusText, AppCompatTextView descriptionText, AppCompatTextView footerText, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.frame = frame;
        this.headerInclude = headerInclude;
        // Makes this binding the container of the included one, so the include's rebind requests
        // are routed through this binding instead of being scheduled separately.
        setContainedBinding(this.headerInclude);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.logo = logo;
        this.cameraIcon = cameraIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.carousel = carousel;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }
}
