/*
 * Abstract data-binding base for a language form with a button, a text input, a radio group, a
 * progress bar and two labels. The constructor hands the binding component, root and field count
 * to ViewDataBinding, then fills public final view fields that callers read directly and that
 * cannot change after construction.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageFormBinding extends ViewDataBinding {
    public final Button button;
    public final AppCompatEditText editText;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutThree;
    public final LinearLayout layoutTwo;
    public final RadioGroup radioGroup;
    public final ProgressBar progressBar;
    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    /**
     * super runs first, as Java requires, so the ViewDataBinding base is set up before any view
     * field is assigned; each field is written exactly once here.
     */
    protected LanguageFormBinding(Object bindingComponent, View root, int localFieldCount, Button button, LinearLayout layoutOne, AppCompatEditText editText, LinearLayout layoutTwo, LinearLayout layoutOne2, LinearLayout layoutTwo2, RadioGroup radioGroup, LinearLayout layoutThree, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, RadioGroup radioGroup2, ProgressBar progressBar, AppCompatTextView textOne, AppCompatTextView textTwo) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.layoutOne = layoutOne;
        this.editText = editText;
        this.layoutTwo = layoutTwo2;
        this.radioGroup = radioGroup;
        this.layoutThree = layoutThree;
        this.progressBar = progressBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
