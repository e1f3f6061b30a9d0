package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract holder for a refreshable list screen. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding. It keeps the container, progress bar, radio
 * group, radioAll button, two RecyclerViews, SwipeRefreshLayout and emptyText view as public final
 * fields, so callers reach them without looking views up by ID.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatRadioButton radioAll;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerViewPrimary;
    @NonNull
    public final RecyclerView recyclerViewSecondary;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final AppCompatTextView emptyText;

    protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container, ProgressBar progressBar, AppCompatRadioButton radioAll
            , AppCompatRadioButton radio_A, AppCompatRadioButton radio_B
            , AppCompatRadioButton radio_C, RadioGroup radioGroup, RecyclerView recyclerViewPrimary
            , RecyclerView recyclerViewSecondary, SwipeRefreshLayout swipeRefresh
            , AppCompatTextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        // radioAll is the only radio button argument kept as a field. The group itself is kept
        // separately for selection changes.
        this.radioAll = radioAll;
        this.radioGroup = radioGroup;
        this.recyclerViewPrimary = recyclerViewPrimary;
        this.recyclerViewSecondary = recyclerViewSecondary;
        // swipeRefresh is the SwipeRefreshLayout that wraps the content, and its refresh state is
        // set through this field.
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }
}
