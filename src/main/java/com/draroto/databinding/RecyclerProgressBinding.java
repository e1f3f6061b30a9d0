/*
 * Holds typed references to a list and the progress bar drawn over it, so screen code reaches both
 * views without a lookup by id; a concrete subclass finds the views and passes them through the
 * protected constructor.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a progress bar over it (fragment_dashboard).
 */
public abstract class RecyclerProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerProgressBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
