/*
 * Abstract data-binding base for a text panel with an image, a layout and three text views; its
 * constructor forwards only the binding component, root and field count to ViewDataBinding.
 */
package com.draroto.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPanelBinding extends ViewDataBinding {
    protected TextPanelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconImageWithCornerRadius, LinearLayout textPanelLayout, TextView titleText, TextView titleTextEnglish, AppCompatTextView subText) {
        super(bindingComponent, root, localFieldCount);
    }
}
