/*
 * Abstract binding base for a layout with an image on each side. Both images are exposed as
 * fields, and a bindable RESULT model is held that subclasses replace through setResult. The two
 * side layouts and the text view passed to the constructor are not kept.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.friendreactionmodel.RESULT;

public abstract class BaseFriendReactionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView leftImage;
    @NonNull
    public final AppCompatImageView rightImage;

    @Bindable
    protected RESULT result;

    protected BaseFriendReactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView leftImage, AppCompatImageView rightImage, LinearLayout leftLayout,
            RelativeLayout rightLayout, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }

    public abstract void setResult(@Nullable RESULT result);
}
