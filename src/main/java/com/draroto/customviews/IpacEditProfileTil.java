/*
 * Text input layout that restyles its floating label on every draw. It reads TextInputLayout's
 * private collapsingTextHelper field through reflection, then that helper's textPaint. It then
 * sets a font resource on the paint and, when textColor is nonzero, a color.
 */
package com.draroto.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.stalinani.R;

import java.lang.reflect.Field;

public class IpacEditProfileTil extends TextInputLayout {

    private Context context;

    private int textColor;

    public IpacEditProfileTil(Context context) {
        super(context, null);
    }

    public IpacEditProfileTil(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IpacEditProfileTil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fields are looked up by name on TextInputLayout. Any failure is swallowed, and the
        // label keeps its default style.
        try {
            // The font resource is loaded again on each onDraw call, before the reflective
            // lookups.
            Typeface font = ResourcesCompat.getFont(getContext(), R.font.roboto_regular);

            // style the floating label paint through reflection
            Field f = TextInputLayout.class.getDeclaredField("collapsingTextHelper");
            f.setAccessible(true);

            Object o = f.get(this);
            f = o.getClass().getDeclaredField("textPaint");

            f.setAccessible(true);

            // textColor is used as a color resource id; while it is 0, the paint's color is left
            // as it is.
            if (textColor != 0) {
                ((TextPaint) f.get(o)).setColor(getResources().getColor(textColor));
            }
            ((TextPaint) f.get(o)).setTypeface(font);

        } catch (Exception e) {
        }
    }
}
