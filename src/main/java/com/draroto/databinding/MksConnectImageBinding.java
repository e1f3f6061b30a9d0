/*
 * Typed binding for the item_mks_connect_image layout that exposes its image view. Static inflate
 * helpers create the layout and its binding in one call.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class MksConnectImageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    protected MksConnectImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * Delegates to the overload that takes a component, using the default component set on
     * DataBindingUtil, so callers need not pass one.
     */
    @NonNull
    public static MksConnectImageBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MksConnectImageBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal inflates item_mks_connect_image into root, attaches it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mks_connect_image,
                root, attachToRoot, component);
    }


}
