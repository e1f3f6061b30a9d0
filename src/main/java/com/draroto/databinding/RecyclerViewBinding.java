/*
 * Abstract binding for layout_recycler_view, whose one exposed view is the RecyclerView. The
 * three-argument inflate supplies the default binding component, and the four-argument one does
 * the inflating.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerViewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Callers read the list through this field, which cannot change once set.
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Returns the concrete binding for layout_recycler_view; attachToParent controls whether
        // its root joins parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_view, parent, attachToParent, bindingComponent);
    }
}
