/*
 * Declares the views of a story item, which are a RoundedImageView, a Space and a title text view,
 * and inflates R.layout.item_home_stories. A concrete subclass passes the views through the
 * protected constructor. The three-argument inflate forwards to the four-argument overload with
 * the default data binding component, and that overload calls ViewDataBinding.inflateInternal for
 * this layout.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public abstract class HomeStoryItemBinding extends ViewDataBinding {
@NonNull
public final RoundedImageView roundedImage;
@NonNull
public final Space spacer;
@NonNull
public final AppCompatTextView titleText;
/**
 * The superclass is set up first, then the three views are stored in parameter order.
 */
protected HomeStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView roundedImage, Space spacer, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundedImage = roundedImage;
        this.spacer = spacer;
        this.titleText = titleText;
        }
/**
 * Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
 */
@NonNull
public static HomeStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
@Deprecated
@NonNull
public static HomeStoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is also added to the container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_stories, container, attachToParent, component);
        }
}
