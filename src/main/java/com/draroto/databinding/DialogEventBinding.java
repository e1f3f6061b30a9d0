/*
 * Abstract binding for the event dialog layout, exposing its close icon and date text view as
 * fields. The inflate methods inflate dialog_event with no parent and without attaching it, so the
 * caller must place the returned root view itself. The one-argument form supplies the default
 * component to the deprecated two-argument form.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class DialogEventBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvDate;

    protected DialogEventBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView ivClose, AppCompatTextView tvDate,
                                 AppCompatTextView tvEvent, AppCompatTextView tvLocation) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.tvDate = tvDate;
    }

    @NonNull
    public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // With a null parent, LayoutInflater ignores the layout params declared on the XML root,
        // and the view is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_event, null
                , false, component);
    }
}
