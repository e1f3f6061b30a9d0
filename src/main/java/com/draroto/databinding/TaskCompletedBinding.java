/*
 * Base binding for a task-completed layout with an image view and two text views, plus a bindable
 * RESULT value. A generated subclass supplies the views to the constructor and implements
 * setResult to store that value.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draroto.models.taskcompleted.RESULT;

public abstract class TaskCompletedBinding extends ViewDataBinding {

    @Bindable
    protected RESULT result;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView detailText;

    protected TaskCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView image, LinearLayout root, AppCompatTextView titleText
            , AppCompatTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    public abstract void setResult(@Nullable RESULT result);

}
