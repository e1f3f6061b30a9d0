/*
 * Typed references for the news or story detail screen: the action card views, the left and right
 * containers, a progress bar, the toolbar and two included layouts, each held as its own binding.
 * A concrete subclass passes the views to the protected constructor. The constructor stores them
 * in public final fields and registers both include bindings as children, so they follow this
 * binding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

/**
 * The news/story detail screen: the story include on the left, the news include on the right, and the action card with likes, comments, share, download and bookmark (activity_news_detail).
 */
public abstract class PostBaseBinding extends ViewDataBinding {

    @NonNull
    public final CardView actionCard;

    @NonNull
    public final AppCompatImageView bookmarkIcon;

    @NonNull
    public final AppCompatImageView commentIcon;

    @NonNull
    public final AppCompatTextView commentShareCountText;

    @NonNull
    public final AppCompatImageView downloadIcon;

    @NonNull
    public final AppCompatImageView heartIcon;

    /**
     * Held as a binding rather than a view, so the included views are reached through it, and it
     * can be invalidated or executed along with this one.
     */
    @NonNull
    public final BaseTaskNewsDetailBinding imageListInclude;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final NewsDetailBinding newsInclude;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final Space shareDownloadSpace;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final IpacActionBar toolbar;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final AppCompatImageView user1Image;

    @NonNull
    public final AppCompatImageView user2Image;

    /**
     * Eight parameters are AppCompatImageView and three are LinearLayout, so a swapped pair
     * compiles silently; the subclass must keep this exact order.
     */
    protected PostBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CardView actionCard,
            AppCompatImageView bookmarkIcon,
            AppCompatImageView commentIcon,
            AppCompatTextView commentShareCountText,
            AppCompatImageView downloadIcon,
            AppCompatImageView heartIcon,
            BaseTaskNewsDetailBinding imageListInclude,
            LinearLayout leftLayout,
            LinearLayout likeLayout,
            NewsDetailBinding newsInclude,
            ProgressBar progressBar,
            LinearLayout rightLayout,
            Space shareDownloadSpace,
            AppCompatImageView shareIcon,
            IpacActionBar toolbar,
            AppCompatTextView totalText,
            AppCompatImageView user1Image,
            AppCompatImageView user2Image) {
        super(bindingComponent, root, localFieldCount);
        this.actionCard = actionCard;
        this.bookmarkIcon = bookmarkIcon;
        this.commentIcon = commentIcon;
        this.commentShareCountText = commentShareCountText;
        this.downloadIcon = downloadIcon;
        this.heartIcon = heartIcon;
        this.imageListInclude = imageListInclude;
        // Registers the include as a child of this binding, so a lifecycle owner set on this
        // binding later is passed down to it; the same call follows for newsInclude.
        setContainedBinding(this.imageListInclude);
        this.leftLayout = leftLayout;
        this.likeLayout = likeLayout;
        this.newsInclude = newsInclude;
        setContainedBinding(this.newsInclude);
        this.progressBar = progressBar;
        this.rightLayout = rightLayout;
        this.shareDownloadSpace = shareDownloadSpace;
        this.shareIcon = shareIcon;
        this.toolbar = toolbar;
        this.totalText = totalText;
        this.user1Image = user1Image;
        this.user2Image = user2Image;
    }
}
