/*
 * Declares the views of the social fragment, a material TabLayout and a ViewPager, and inflates
 * R.layout.fragment_social. The protected constructor stores both views for a concrete subclass.
 * The three-argument inflate forwards to the four-argument overload with the default data binding
 * component, and that overload calls ViewDataBinding.inflateInternal.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.stalinani.R;

public abstract class SocialFragmentBinding extends ViewDataBinding {
@NonNull
public final TabLayout tabLayout;
@NonNull
public final ViewPager viewPager;
/**
 * The two views are stored only after the superclass is initialised.
 */
protected SocialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        }
/**
 * Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
 */
@NonNull
public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
@Deprecated
@NonNull
public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to the container. Either way,
        // the container supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_social, container, attachToParent, component);
        }
}
