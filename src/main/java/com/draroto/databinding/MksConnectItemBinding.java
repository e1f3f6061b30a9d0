/*
 * Typed references for a chat row: its outer layout, a nested list, a divider, and title and time
 * texts. Besides the protected constructor used by a concrete subclass, it offers a static inflate
 * that builds the row and its binding together from item_mks_connect.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stalinani.R;

/**
 * A chat row of the connect screen: heading row, options list, divider and time (item_mks_connect).
 */
public abstract class MksConnectItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as plain View, so any view class in the layout satisfies the cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView timeText;

    protected MksConnectItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout rootLayout,
            RecyclerView recyclerView,
            View divider,
            AppCompatTextView titleText,
            AppCompatTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * attachToRoot behaves as in LayoutInflater; a RecyclerView adapter must pass false, because
     * the list attaches rows itself and an attached row would be added twice.
     */
    @NonNull
    public static MksConnectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<MksConnectItemBinding>inflateInternal(inflater, R.layout.item_mks_connect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
