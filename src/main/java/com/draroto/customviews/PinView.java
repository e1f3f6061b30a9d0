package com.draroto.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText for the OTP pin; the screen reads what was typed through getEnteredText.
 */
public class PinView extends AppCompatEditText {

    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The typed pin, or an empty string when nothing was typed.
     */
    public String getEnteredText() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
