/*
 * A line background span that draws a horizontal row of up to five colored dots, centred just
 * below a line of text.
 */
package com.draroto.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import org.jetbrains.annotations.NotNull;

public class DotLineSpan implements LineBackgroundSpan {
    private final float radius;
    private int[] colors = new int[]{};

    public DotLineSpan(float radius, int[] dotColors) {
        this.radius = radius;
        this.colors = dotColors;
    }

    @Override
    public void drawBackground(@NotNull Canvas canvas, @NotNull Paint paint,
                               int left, int right, int top, int baseline, int bottom,
                               @NotNull CharSequence charSequence,
                               int start, int end, int lineNum) {

        int max = 5;
        // No more than five dots are drawn; any extra colors are ignored.
        int count = Math.min(colors.length, max);

        int addition = 20; // Amount by which to shift outwards from center

        // Centres the row with 20 px spacing. For two colors the offset runs -10 then 10, so the
        // first dot lands at the middle plus 10 and the second at the middle minus 10.
        int middleOffset = (count - 1) * -10; // Starts inward, moving outward

        for (int i = 0; i < count; i++) {
            int oldColor = paint.getColor();

            // A color value of 0 keeps the paint's current color for that dot.
            if (colors[i] != 0) {
                paint.setColor(colors[i]);
            }

            float cx = (right + left) / 2 - middleOffset;
            // The centre sits one radius below the line's bottom, so the dot's top edge touches
            // the line.
            float cy = bottom + radius;

            canvas.drawCircle(cx, cy, radius, paint);

            // The paint is shared with text drawing, so its original color is put back after each
            // dot.
            paint.setColor(oldColor);

            //Starts inward, moving outward
            middleOffset += addition;
        }
    }
}
