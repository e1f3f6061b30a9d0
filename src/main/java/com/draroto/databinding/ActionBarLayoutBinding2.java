/*
 * Holds typed references to the views of an action-bar screen layout: a relative container, a
 * frame, a progress bar, an IpacActionBar and a divider. Callers reach these views through the
 * fields instead of looking them up by id, and a concrete subclass supplies them through the
 * protected constructor.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.draroto.customviews.IpacActionBar;

public abstract class ActionBarLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final IpacActionBar actionBar;
    @NonNull
    public final View divider;

    /**
     * The binding component, root and local field count go to ViewDataBinding, and the subclass
     * must have found every view beforehand.
     */
    protected ActionBarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, FrameLayout frame, ProgressBar progressBar, IpacActionBar actionBar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.frame = frame;
        this.progressBar = progressBar;
        this.actionBar = actionBar;
        this.divider = divider;
    }
}
