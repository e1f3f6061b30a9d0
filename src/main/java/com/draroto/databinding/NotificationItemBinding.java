/*
 * Typed binding for one notification row that exposes its icon, its container and four text views.
 * The static bind methods attach a binding to a view that is already inflated; they do not inflate
 * a new one.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView detail;
    @NonNull
    public final AppCompatTextView time;
    @NonNull
    public final AppCompatTextView title;

    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView icon, RelativeLayout container, AppCompatTextView date,
                                      AppCompatTextView detail, AppCompatTextView time,
                                      AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.date = date;
        this.detail = detail;
        this.time = time;
        this.title = title;
    }


    /**
     * Uses DataBindingUtil's default component, then defers to the overload below.
     */
    public static NotificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind creates the binding for the given view and layout id. The cast throws
        // ClassCastException if the binding created for layout_notification_list is not a
        // NotificationItemBinding.
        return (NotificationItemBinding)bind(component, view, R.layout.layout_notification_list);
    }


}
