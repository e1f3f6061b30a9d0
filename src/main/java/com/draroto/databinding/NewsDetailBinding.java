/*
 * Abstract binding for the news detail screen that keeps the image list and the date, description,
 * title and URL text views as fields. The constructor also receives the bookmark icon, layout and
 * text, a progress bar and the custom action bar, but stores none of them. Only the five fields
 * can be reached through this type.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draroto.customviews.IpacActionBar;

public abstract class NewsDetailBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final AppCompatTextView dateTime;

    @NonNull
    public final AppCompatTextView textDescription;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView url;

    /**
     * Arguments are positional, so this order must match what the concrete subclass passes.
     */
    protected NewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView bookmarkIcon, LinearLayout bookmarkLayout, ProgressBar mProgressBar
            , RecyclerView imageList, IpacActionBar toolbar, AppCompatTextView bookmarkText
            , AppCompatTextView dateTime, AppCompatTextView textDescription
            , AppCompatTextView title, AppCompatTextView url) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageList = imageList;
        this.dateTime = dateTime;
        this.textDescription = textDescription;
        this.title = title;
        this.url = url;
    }
}
