/*
 * Exposes typed references to an input form made of two edit fields and three labels. A generated
 * subclass maps the views and passes them to the constructor, which stores each in a final field.
 * The class holds no bindable variables, so it only gives callers direct access to these views
 * without looking them up by id.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldsBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText startEdit;
    @NonNull
    public final AppCompatEditText endEdit;
    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final AppCompatTextView thirdLabel;

    protected InputFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText startEdit, AppCompatEditText endEdit, AppCompatTextView firstLabel,
                                 AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startEdit = startEdit;
        this.endEdit = endEdit;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}
