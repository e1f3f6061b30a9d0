/*
 * Holds a typed reference to one ExoPlayer PlayerView, stored by the constructor from the view a
 * generated subclass maps, so callers can attach a player to it directly.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

}
