/*
 * Abstract binding for the dialog_popup layout that exposes three image views and two text views
 * as public final fields. Callers create it with inflate: the three-argument form passes the
 * default binding component to the four-argument form, which inflates the layout and returns the
 * concrete binding.
 */
package com.draroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stalinani.R;

public abstract class PopupDialogBinding extends ViewDataBinding {
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    /**
     * Fields are assigned in the same order as the parameters, after the ViewDataBinding base is
     * set up.
     */
    protected PopupDialogBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageOne, AppCompatImageView imageTwo, AppCompatImageView imageThree, AppCompatTextView textOne, AppCompatTextView textTwo) {
        super(bindingComponent, root, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // parent may be null; attachToParent decides whether the inflated root is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_popup, parent, attachToParent, bindingComponent);
    }
}
