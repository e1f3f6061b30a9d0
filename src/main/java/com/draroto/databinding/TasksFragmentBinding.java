/*
 * Typed view holder for the tasks screen: two progress bars, a swipe-to-refresh container, a list
 * and five text views. Screens get it from inflate, which inflates the layout and returns the
 * generated subclass; the views are then reached through the public final fields. The protected
 * constructor stores each passed view into its field after the base binding is built.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stalinani.R;

/**
 * The tasks list with the day's progress header (fragment_tasks).
 */
public abstract class TasksFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ProgressBar refreshProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Takes the views in field order; the two progress bars and the five text views share types,
     * so swapped arguments compile but wire the wrong view.
     */
    protected TasksFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar loadingProgress,
            ProgressBar refreshProgress,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh,
            AppCompatTextView subtitleText,
            AppCompatTextView titleText,
            AppCompatTextView errorText,
            AppCompatTextView actionText,
            AppCompatTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.loadingProgress = loadingProgress;
        this.refreshProgress = refreshProgress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    /**
     * With attachToRoot false, the parent is used only for layout params and the new root is not
     * added to it; with true, it is added. The default component set through DataBindingUtil, if
     * any, is used.
     */
    @NonNull
    public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<TasksFragmentBinding>inflateInternal(inflater, R.layout.fragment_tasks, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
