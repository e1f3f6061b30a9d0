/*
 * Abstract holder for a form screen that mixes plain views with two included layouts. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps the views as public final fields. It also registers both included bindings as contained in
 * this one.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final InputFieldBinding includedToolbar;
    @NonNull
    public final AppCompatRadioButton radioOptionOne;
    @NonNull
    public final AppCompatRadioButton radioOptionTwo;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final DualPanelBinding includedFooter;

    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ScrollView scrollView, CheckBox checkBox, AppCompatEditText editText, AppCompatTextView titleText
            , Guideline guideline, InputFieldBinding includedToolbar, AppCompatRadioButton radioOptionOne
            , AppCompatRadioButton radioOptionTwo, TextInputLayout inputLayout, AppCompatTextView hintText
            , TextView messageText, AppCompatTextView captionText, AppCompatTextView footerText
            , DualPanelBinding includedFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.checkBox = checkBox;
        this.editText = editText;
        this.titleText = titleText;
        this.includedToolbar = includedToolbar;
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests are routed through this binding instead of being scheduled on their own. It
        // must come after the field assignment, since it reads the field.
        setContainedBinding(this.includedToolbar);
        this.radioOptionOne = radioOptionOne;
        this.radioOptionTwo = radioOptionTwo;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.messageText = messageText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.includedFooter = includedFooter;
        // Same registration for the footer include. Without it, the footer would schedule its own
        // rebinds apart from this form.
        setContainedBinding(this.includedFooter);
    }
}
