/*
 * Collects the views of a video player card into final fields: thumbnail, control buttons,
 * layouts, a MasterExoPlayer, a CarouselView and metadata text views. A concrete subclass passes
 * them to the protected constructor, which forwards the component, root view and field count to
 * ViewDataBinding and keeps the rest. The binding holds references only, so wiring the player,
 * controls and carousel is left to its owner.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gtomato.android.ui.widget.CarouselView;
import com.master.exoplayer.MasterExoPlayer;

public abstract class VideoPlayerBinding3 extends ViewDataBinding {

    /**
     * Is the RelativeLayout argument named root. It is a separate value from getRoot(), which
     * returns the _root view given to the superclass.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout playerFrame;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatImageView fullscreenButton;
    @NonNull
    public final AppCompatImageView muteButton;
    @NonNull
    public final AppCompatImageView replayButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final RelativeLayout controlsLayout;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * Is the player view from com.master.exoplayer, and playback is started and stopped by the
     * binding's owner.
     */
    @NonNull
    public final MasterExoPlayer player;
    @NonNull
    public final CarouselView carousel;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView viewCountText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView channelText;

    /**
     * The subclass must keep this parameter order, because the buttons and text views share types
     * and would swap fields without an error.
     */
    protected VideoPlayerBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout overlay, RelativeLayout overlayLayout, RelativeLayout root, ConstraintLayout constraintLayout, CardView cardView, ImageView thumbnailOverlay, FrameLayout playerFrame, ImageView thumbnail, AppCompatImageView playButton, AppCompatImageView fullscreenButton, AppCompatImageView spareImage, AppCompatImageView spareIcon, AppCompatImageView muteButton, AppCompatImageView replayButton, AppCompatImageView closeButton, RelativeLayout controlsLayout, LinearLayout infoLayout, MasterExoPlayer player, RelativeLayout spareLayout, CarouselView carousel, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView durationText, AppCompatTextView viewCountText, AppCompatTextView dateText, AppCompatTextView channelText, FrameLayout spareFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigns the field, not the _root passed to super. Both may be the same view, but nothing
        // here requires it.
        this.root = root;
        this.cardView = cardView;
        this.playerFrame = playerFrame;
        this.thumbnail = thumbnail;
        this.playButton = playButton;
        this.fullscreenButton = fullscreenButton;
        this.muteButton = muteButton;
        this.replayButton = replayButton;
        this.closeButton = closeButton;
        this.controlsLayout = controlsLayout;
        this.infoLayout = infoLayout;
        this.player = player;
        this.carousel = carousel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.viewCountText = viewCountText;
        this.dateText = dateText;
        this.channelText = channelText;
    }
}
