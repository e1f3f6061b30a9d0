/*
 * Declares views for a layout that shows a CarouselView under an IpacActionBar, with close and
 * share images and five text views. It holds no logic. A concrete subclass maps the layout and
 * passes the views to the protected constructor, which stores them after ViewDataBinding is set
 * up. The constructor takes fifteen views but keeps nine of them as public fields.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.draroto.customviews.IpacActionBar;

public abstract class CarouselActionBarBinding extends ViewDataBinding {
@NonNull
public final AppCompatImageView closeImage;
@NonNull
public final AppCompatImageView shareImage;
/**
 * The carousel widget from the gtomato carousel library.
 */
@NonNull
public final CarouselView carouselView;
@NonNull
public final IpacActionBar actionBar;
        @NonNull
        public final AppCompatTextView titleText;
        @NonNull
        public final AppCompatTextView subtitleText;
        @NonNull
        public final AppCompatTextView descriptionText;
        @NonNull
        public final AppCompatTextView counterText;
        @NonNull
        public final AppCompatTextView footerText;
/**
 * The argument order is fixed by this signature. A subclass must supply all fifteen views in
 * exactly this sequence, even the ones this class does not keep as fields.
 */
protected CarouselActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView headerImage, AppCompatImageView closeImage, AppCompatImageView shareImage, LinearLayout contentLayout, ProgressBar progressBar, CarouselView carouselView, IpacActionBar actionBar, AppCompatTextView headerText, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText, AppCompatTextView counterText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each kept field is assigned from the parameter with the same name.
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.carouselView = carouselView;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.counterText = counterText;
        this.footerText = footerText;
        }
}
