/*
 * Declares the view fields shared by bindings of a refreshable list layout: a progress bar, a
 * RecyclerView, a SwipeRefreshLayout, a toolbar and a status text. Subclasses supply the
 * already-mapped views to the constructor, which hands the component, root and local field count
 * to ViewDataBinding and stores each view in a final field.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draroto.customviews.IpacActionBar;

public abstract class RefreshableListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final IpacActionBar toolbar;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Stores each view as passed; no view is looked up here.
     */
    protected RefreshableListLayoutBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, IpacActionBar toolbar, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }
}
