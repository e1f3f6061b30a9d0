/*
 * Abstract data-binding base for a form layout that keeps a button, an edit text and a scroll view
 * as public final fields, so subclasses and callers reach them without findViewById. The
 * constructor also receives an image view, a linear layout and two text views, but holds only
 * those three.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final ScrollView scrollView;

    protected BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, AppCompatEditText editText, AppCompatImageView ivOption,
            LinearLayout option, ScrollView scrollView, AppCompatTextView subject,
            AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.scrollView = scrollView;
    }
}
