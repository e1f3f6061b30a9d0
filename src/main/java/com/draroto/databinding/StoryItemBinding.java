/*
 * Binding for one story item that exposes a rounded image, a spacer and a title text view. The
 * static inflate methods inflate the item layout through the data binding library and return the
 * concrete subclass mapped to it. That subclass passes the three views to the protected
 * constructor in image, spacer, title order.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.stalinani.R;

public abstract class StoryItemBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView storyImage;

    @NonNull
    public final Space storySpacer;

    @NonNull
    public final AppCompatTextView storyTitle;


    protected StoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RoundedImageView storyImage, Space storySpacer, AppCompatTextView storyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storyImage = storyImage;
        this.storySpacer = storySpacer;
        this.storyTitle = storyTitle;

    }

    @NonNull
    public static StoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so the result matches the four-argument
        // form called with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StoryItemBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false and a root is given, the root only provides layout params. A
        // recycler adapter needs this form, since the list attaches the view itself.
        return ViewDataBinding.<StoryItemBinding>inflateInternal(inflater
                , R.layout.item_stories, root, attachToRoot, component);
    }

}
