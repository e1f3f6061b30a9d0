/*
 * Exposes the FrameLayout container of a framed layout. A concrete subclass builds it through the
 * protected constructor, which stores the container after passing the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView imageView, ProgressBar progressBar, ImageView imageView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
