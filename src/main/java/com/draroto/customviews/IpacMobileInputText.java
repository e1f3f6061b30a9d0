/*
 * Edit text that reads an input length from XML attribute index 1, keeping 2 when the attribute is
 * absent. Index 0 is read and its value discarded. The overrides of setInputType, setText and
 * addTextChangedListener only call the base versions.
 */
package com.draroto.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.draroto.StyleableIds;

public class IpacMobileInputText extends AppCompatEditText {

    private int inputLength = 2;

    public IpacMobileInputText(Context context) {
        // This constructor calls super directly and skips applyAttributes, so inputLength stays 2.
        super(context, null);
    }


    public IpacMobileInputText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IpacMobileInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the context and attrs reach the base class; the style argument goes no further.
        super(context, attrs);
        this.applyAttributes(context, attrs);
    }


    /**
    * Initialize the input view.
    * */
    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.IpacMobileInputText, 0, 0);
        typedArray.getString(0);
        // The current value, 2, is the fallback when the attribute is missing.
        this.inputLength = typedArray.getInteger(1, this.inputLength);

        // Recycle the attribute list.
        typedArray.recycle();
    }


    @Override
    public void setInputType(int type) {
        super.setInputType(type);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }
}
