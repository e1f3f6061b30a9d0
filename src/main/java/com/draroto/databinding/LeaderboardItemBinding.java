/*
 * Holds typed references to a leaderboard row's views: a rank image and texts, plus a content
 * container and a footer container with its count text. The protected constructor stores the views
 * a subclass passes in, and the static bind wraps a view already inflated from the row layout.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

/**
 * A leaderboard row, or the 'more' footer shown in its place (layout_leaderboard_item).
 */
public abstract class LeaderboardItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView rankImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AppCompatTextView moreCountText;

    @NonNull
    public final AppCompatTextView rankText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView scoreText;

    /**
     * Four parameters are AppCompatTextView and two are LinearLayout, so the order must be kept
     * exactly; passing contentLayout and footerLayout the other way round compiles but swaps the
     * two containers.
     */
    protected LeaderboardItemBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView rankImage,
            LinearLayout contentLayout,
            LinearLayout footerLayout,
            AppCompatTextView moreCountText,
            AppCompatTextView rankText,
            AppCompatTextView nameText,
            AppCompatTextView scoreText) {
        super(bindingComponent, root, localFieldCount);
        this.rankImage = rankImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.moreCountText = moreCountText;
        this.rankText = rankText;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }

    /**
     * Uses the default binding component and the row layout's id; the view passed in must have
     * been inflated from layout_leaderboard_item.
     */
    public static LeaderboardItemBinding bind(@NonNull View view) {
        return (LeaderboardItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_leaderboard_item);
    }
}
