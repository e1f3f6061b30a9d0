/*
 * Keeps a typed reference to the single player view of its layout; a subclass passes the
 * already-found view into the protected constructor, which stores it after the base binding is set
 * up.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A frame holding one player view (video_player_layout).
 */
public abstract class SimpleVideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    protected SimpleVideoPlayerBinding(Object bindingComponent, View root, int localFieldCount,
            PlayerView playerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
    }
}
