/*
 * Abstract binding for a searchable list screen, exposing the search field, search icon, loading
 * progress bar, root relative layout, recycler view and action bar. The constructor forwards the
 * component, root and local field count to ViewDataBinding. It then stores all six views in the
 * order they are passed.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView ivSearchIcon;

    @NonNull
    public final ProgressBar progressLoading;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final IpacActionBar actionBar;

    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatEditText etSearch, AppCompatImageView ivSearchIcon,
                                ProgressBar progressLoading, RelativeLayout rlRoot,
                                RecyclerView rvList, IpacActionBar actionBar) {
        // localFieldCount sizes ViewDataBinding's table of observable-field listeners.
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.progressLoading = progressLoading;
        this.rlRoot = rlRoot;
        this.rvList = rvList;
        this.actionBar = actionBar;
    }
}
