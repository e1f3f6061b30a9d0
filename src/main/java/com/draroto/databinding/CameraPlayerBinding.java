package com.draroto.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Base for a layout combining a CameraView and an ExoPlayer PlayerView. Only the component, the
 * root and the local field count reach ViewDataBinding.
 */
public abstract class CameraPlayerBinding extends ViewDataBinding {
protected CameraPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatImageView closeImage, PlayerView video, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        }
}
