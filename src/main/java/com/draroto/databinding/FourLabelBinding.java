/*
 * Holds four AppCompatTextView references for a four-label layout. A concrete subclass supplies
 * them through the protected constructor.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FourLabelBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;

    /**
     * Stores the labels by position, so a subclass that swaps two arguments swaps the fields with
     * no error.
     */
    protected FourLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
