/*
 * Feeds every touch to a scale gesture detector. Its callback multiplies a running scale factor,
 * clamps the result and applies it to the view's own scaleX and scaleY, so the whole view grows
 * around its pivot rather than the drawable inside it.
 */
package com.draroto.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that the user can pinch to zoom, between its normal size and four times that.
 */
public class ZoomView extends AppCompatImageView {

    /**
     * Upper bound of the zoom; the lower bound of 1 is written directly in onScale.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Running product of the gesture factors, kept between gestures so a new pinch continues from
     * the last zoom instead of resetting.
     */
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;

    public ZoomView(Context context) {
        this(context, null);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 3 with factor 1.5 gives 4.5, which is clamped to 4; scale 1
                // with factor 0.8 gives 0.8, which is raised back to 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The detector sees every event first; while a pinch is in progress, the short-circuit
        // skips super, so the image view's own click handling only gets events outside a pinch.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
