/*
 * Gives a ViewPager2 screen a typed binding and two static factories that inflate
 * R.layout.fragment_biography. The three-argument factory fills in the default binding component
 * and hands off to the four-argument one.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.stalinani.R;

public abstract class BiographyBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    protected BiographyBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 pager) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }

    /**
     * Uses DataBindingUtil's default component, which is whatever the app registered globally, so
     * most callers can skip the component argument.
     */
    @NonNull
    public static BiographyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BiographyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and maps its views. When attachToParent is true, the
        // inflated root is added to container. The generic return type makes the result a
        // BiographyBinding without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_biography, container, attachToParent, component);
    }
}
