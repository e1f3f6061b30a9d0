/*
 * Exposes each view of one social task card as a public final field, so code filling the card sets
 * images, texts, reward and progress rows and the carousel directly on them. A concrete subclass
 * finds the views and hands them to the protected constructor in field order. The static bind
 * method attaches such a binding to a view that was already inflated from the card layout, instead
 * of inflating a new one. No data variables are declared at this level, so the fields are the only
 * way to reach the card's views.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.stalinani.R;

/**
 * One social task card with its media, action, rewards and completed-by row (layout_social_task_item_updated).
 */
public abstract class SocialTaskItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    /**
     * Typed as a plain ImageView, unlike the other images, which are AppCompatImageView, so only
     * ImageView methods are available on it without a cast.
     */
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatImageView checkImage;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final AppCompatImageView actionImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final LinearLayout rewardsContainer;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Typed as the gtomato CarouselView, so callers can use its carousel API directly without
     * casting.
     */
    @NonNull
    public final CarouselView carousel;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView rewardText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView pointsText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Typed only as View, so just the base View API, such as visibility and layout params, is
     * exposed.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Takes the 25 views in the same order as the fields; swapping two arguments of the same type,
     * such as two text views, compiles but wires the wrong view to a field.
     */
    protected SocialTaskItemBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardView,
            FrameLayout bannerFrame,
            AppCompatImageView shareImage,
            AppCompatImageView iconImage,
            AppCompatImageView badgeImage,
            ImageView logoImage,
            AppCompatImageView checkImage,
            AppCompatImageView statusImage,
            AppCompatImageView actionImage,
            LinearLayout infoLayout,
            LinearLayout rewardLayout,
            LinearLayout rewardsContainer,
            LinearLayout progressLayout,
            LinearLayout titleContainer,
            CarouselView carousel,
            AppCompatTextView titleText,
            AppCompatTextView descText,
            AppCompatTextView rewardText,
            AppCompatTextView timeText,
            AppCompatTextView countText,
            AppCompatTextView pointsText,
            AppCompatTextView statusText,
            AppCompatTextView actionText,
            View divider,
            FrameLayout overlayFrame) {
        // The base binding must be built first, with the component, root and observed-field count,
        // before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.bannerFrame = bannerFrame;
        this.shareImage = shareImage;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.logoImage = logoImage;
        this.checkImage = checkImage;
        this.statusImage = statusImage;
        this.actionImage = actionImage;
        this.infoLayout = infoLayout;
        this.rewardLayout = rewardLayout;
        this.rewardsContainer = rewardsContainer;
        this.progressLayout = progressLayout;
        this.titleContainer = titleContainer;
        this.carousel = carousel;
        this.titleText = titleText;
        this.descText = descText;
        this.rewardText = rewardText;
        this.timeText = timeText;
        this.countText = countText;
        this.pointsText = pointsText;
        this.statusText = statusText;
        this.actionText = actionText;
        this.divider = divider;
        this.overlayFrame = overlayFrame;
    }

    /**
     * Binds an existing view rather than inflating one, using the default component set through
     * DataBindingUtil, if any; the cast assumes the binding created for that view is this type.
     */
    public static SocialTaskItemBinding bind(@NonNull View view) {
        return (SocialTaskItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_social_task_item_updated);
    }
}
