/*
 * Abstract binding for an option item layout with a single text view, tvOption. The inflate
 * methods inflate item_mks_connect_option against the given parent. The three-argument form passes
 * the default component to the deprecated four-argument form.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class MksConnectOptionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvOption;

    protected MksConnectOptionBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatTextView tvOption) {
        super(bindingComponent, root, localFieldCount);
        this.tvOption = tvOption;
    }

    @NonNull
    public static MksConnectOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MksConnectOptionBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // A non-null parent with attachToRoot false only supplies layout params; with attachToRoot
        // true the view is also added to that parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mks_connect_option
                , root
                , attachToRoot, component);
    }
}
