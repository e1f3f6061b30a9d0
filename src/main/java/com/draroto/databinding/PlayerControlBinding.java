/*
 * Wraps a player control layout whose root view is the control view itself, exposed through one
 * final field set by the protected constructor.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;

/**
 * The player control layout, whose root is the control view itself (custom_controller).
 */
public abstract class PlayerControlBinding extends ViewDataBinding {

    @NonNull
    public final PlayerControlView playerControl;

    /**
     * A subclass passes the root, cast to PlayerControlView, both as root and as this field.
     */
    protected PlayerControlBinding(Object bindingComponent, View root, int localFieldCount,
            PlayerControlView playerControl) {
        super(bindingComponent, root, localFieldCount);
        this.playerControl = playerControl;
    }
}
