/*
 * Exposes the day, month and year spinners of the date picker layout as fields, so callers can
 * fill and read each spinner directly. Instances come from the static inflate methods, which
 * delegate to the data binding library for the layout and return the concrete subclass mapped to
 * it.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class DatePickerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatSpinner daySpinner;

    @NonNull
    public final AppCompatSpinner monthSpinner;

    @NonNull
    public final AppCompatSpinner yearSpinner;

    /**
     * Stores the spinners in day, month, year order; a subclass must pass them in that order.
     */
    protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatSpinner day, AppCompatSpinner month, AppCompatSpinner year) {
        super(_bindingComponent, _root, _localFieldCount);
        this.daySpinner = day;
        this.monthSpinner = month;
        this.yearSpinner = year;

    }

    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and otherwise behaves like the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params, and a null root supplies none.
        return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater
                , R.layout.layout_date_picker, root, attachToRoot, component);
    }
}
