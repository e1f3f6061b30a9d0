/*
 * Exposes two AppCompatTextView labels. A concrete subclass hands them to the protected
 * constructor, along with a LinearLayout container.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Assigns the labels by position, so their order in a subclass call decides which text ends up
     * in which field.
     */
    protected TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, AppCompatTextView firstText, AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
