/*
 * Declares the views of the bookmarks fragment layout, which are a RecyclerView, a
 * SwipeRefreshLayout and an empty-state text view, and inflates that layout. A concrete subclass
 * passes the views through the protected constructor. Callers normally use the three-argument
 * inflate, which forwards to the four-argument overload with the default component. That overload
 * calls ViewDataBinding.inflateInternal with R.layout.fragment_bookmarks, so the returned object
 * is the binding created for that layout.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.stalinani.R;

public abstract class BookmarksFragmentBinding extends ViewDataBinding {
@NonNull
public final RecyclerView recyclerBookmarks;
@NonNull
public final SwipeRefreshLayout refreshLayout;
@NonNull
public final AppCompatTextView emptyText;
protected BookmarksFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerBookmarks, SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
        // Java requires the superclass constructor first. The view fields are final and are
        // assigned exactly once afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBookmarks = recyclerBookmarks;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        }
/**
 * Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
 */
@NonNull
public static BookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The default component is null unless the app has installed one through DataBindingUtil.
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
@Deprecated
@NonNull
public static BookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // As with LayoutInflater, the container supplies layout parameters. The root is added to
        // it only when attachToParent is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bookmarks, container, attachToParent, component);
        }
}
