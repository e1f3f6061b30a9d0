/*
 * Abstract holder for a list screen's views. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then keeps the container, image view and RecyclerView
 * as public final fields for subclasses and callers.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, AppCompatImageView imageView, RelativeLayout layoutTitle
            , RecyclerView recyclerView
    ) {
        // ViewDataBinding must be set up before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
