/*
 * Holds typed references to the views of a news detail layout, so callers reach them without id
 * lookups. A concrete subclass finds the views in the inflated tree and passes them to the
 * protected constructor. That constructor hands the binding component, root and observable-field
 * count to ViewDataBinding, then stores each view in a public final field. No variables or binding
 * logic live here; the class only exposes views.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;
import com.gtomato.android.ui.widget.CarouselView;

/**
 * Fields of the news layout with a carousel, a single image and a bookmark row (activity_news).
 */
public abstract class BaseTaskNewsDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bookmarkIcon;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final AppCompatImageView mediaImage;

    @NonNull
    public final LinearLayout bookmarkLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The carousel type comes from an outside widget library, so the layout must declare that
     * exact class for the subclass cast to succeed.
     */
    @NonNull
    public final CarouselView carousel;

    @NonNull
    public final IpacActionBar toolbar;

    @NonNull
    public final AppCompatTextView bookmarkText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView mediaPlaceholder;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView urlText;

    /**
     * Several parameters share a type, with six AppCompatTextView and three AppCompatImageView, so
     * the compiler cannot catch two swapped arguments; a subclass must pass the views in exactly
     * this order.
     */
    protected BaseTaskNewsDetailBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView bookmarkIcon,
            AppCompatImageView playIcon,
            AppCompatImageView mediaImage,
            LinearLayout bookmarkLayout,
            ProgressBar progressBar,
            CarouselView carousel,
            IpacActionBar toolbar,
            AppCompatTextView bookmarkText,
            AppCompatTextView dateText,
            AppCompatTextView mediaPlaceholder,
            AppCompatTextView descriptionText,
            AppCompatTextView titleText,
            AppCompatTextView urlText) {
        // The count tells the base class how many observable fields to track; it is passed through
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.bookmarkIcon = bookmarkIcon;
        this.playIcon = playIcon;
        this.mediaImage = mediaImage;
        this.bookmarkLayout = bookmarkLayout;
        this.progressBar = progressBar;
        this.carousel = carousel;
        this.toolbar = toolbar;
        this.bookmarkText = bookmarkText;
        this.dateText = dateText;
        this.mediaPlaceholder = mediaPlaceholder;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.urlText = urlText;
    }
}
