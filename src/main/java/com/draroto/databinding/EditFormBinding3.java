/*
 * Abstract holder for an edit form. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then keeps two edit texts, a RecyclerView and two text views as
 * public final fields.
 */
package com.draroto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatEditText editFirst;
    @NonNull
    public final AppCompatEditText editSecond;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView captionText;

    protected EditFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatEditText editPrimary, AppCompatEditText editSecondary
            , RecyclerView recyclerView, TextInputLayout inputLayoutPrimary
            , TextInputLayout inputLayoutSecondary, AppCompatTextView titleText
            , AppCompatTextView captionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The editPrimary argument becomes editFirst and editSecondary becomes editSecond, so
        // callers reach these views by the field names, not the parameter names.
        this.editFirst = editPrimary;
        this.editSecond = editSecondary;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.captionText = captionText;
    }
}
