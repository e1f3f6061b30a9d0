/*
 * Groups a card, an edit text, a spinner, a label and an included BaseUploadImagesBinding into one
 * typed binding. The protected constructor stores the views and makes this binding the container
 * of the include, so the include's rebinds go through it.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final BaseUploadImagesBinding spinnerInclude;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final AppCompatTextView label;

    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, AppCompatEditText input, BaseUploadImagesBinding spinnerInclude, Spinner spinner, AppCompatTextView label, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.input = input;
        this.spinnerInclude = spinnerInclude;
        // Must run after the field is assigned, because it takes the stored include.
        setContainedBinding(this.spinnerInclude);
        this.spinner = spinner;
        this.label = label;
    }
}
