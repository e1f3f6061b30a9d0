/*
 * Abstract player-control binding base. Its constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores none of its three view arguments.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlBinding3 extends ViewDataBinding {

    protected PlayerControlBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton exoPrev, ImageButton exoVr, DefaultTimeBar exoProgress) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
