/*
 * Declares the views of a screen that pairs a live camera preview, a CameraView, with an ExoPlayer
 * PlayerView for playing back the result, plus two ConstraintLayout groups, image buttons and text
 * labels. It holds no logic beyond storing the views. A concrete subclass maps the layout and
 * passes each view through the protected constructor, which assigns them by position after
 * ViewDataBinding is set up.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Base for a layout combining a CameraView and an ExoPlayer PlayerView.
 */
public abstract class CameraPlayerBinding extends ViewDataBinding {
    /**
     * The camera preview view from the CameraView library.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ConstraintLayout previewLayout;

    @NonNull
    public final ConstraintLayout recordLayout;

    @NonNull
    public final AppCompatImageView ivRecord;

    /**
     * The ExoPlayer view. It is passed in as the constructor parameter named video.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final AppCompatTextView tvRetake;

    @NonNull
    public final AppCompatTextView tvTimer;

    @NonNull
    public final AppCompatTextView tvUseVideo;

    @NonNull
    public final AppCompatImageView imgDownload;

    @NonNull
    public final AppCompatImageView imgShare;

/**
 * Parameters are assigned by position and some names differ from the fields: topLayout becomes
 * previewLayout, bottomLayout becomes recordLayout, closeImage becomes ivRecord, titleText becomes
 * tvRetake, subtitleText becomes tvTimer and footerText becomes tvUseVideo. A subclass must pass
 * views in this order.
 */
protected CameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatImageView closeImage, PlayerView video, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText, AppCompatImageView imgDownload, AppCompatImageView imgShare) {
        // Runs before the final fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.previewLayout = topLayout;
        this.recordLayout = bottomLayout;
        this.ivRecord = closeImage;
        this.playerView = video;
        this.tvRetake = titleText;
        this.tvTimer = subtitleText;
        this.tvUseVideo = footerText;
        this.imgDownload = imgDownload;
        this.imgShare = imgShare;
        }
}
