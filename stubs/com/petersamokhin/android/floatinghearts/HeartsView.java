// Stand-in for com.petersamokhin.android.floatinghearts.HeartsView (floating hearts is not served): each emitted heart rises from
// the bottom of the view with a slight sway and fades out; drawn plainly on a Canvas.
package com.petersamokhin.android.floatinghearts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class HeartsView extends View {
    private static final long DURATION_MS = 2500;

    public static class Model {
        public final int id;
        public final Bitmap bitmap;

        public Model(int id, Bitmap bitmap) {
            this.id = id;
            this.bitmap = bitmap;
        }
    }

    private static final class Heart {
        final Model model;
        final long start;
        final float startX;
        final float sway;

        Heart(Model model, long start, float startX, float sway) {
            this.model = model;
            this.start = start;
            this.startX = startX;
            this.sway = sway;
        }
    }

    private final List<Heart> hearts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public HeartsView(Context context) {
        super(context);
    }

    public HeartsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void emitHeart(Model model) {
        float startX = getWidth() * (0.6f + random.nextFloat() * 0.3f);
        float sway = (random.nextFloat() - 0.5f) * getWidth() * 0.3f;
        hearts.add(new Heart(model, SystemClock.uptimeMillis(), startX, sway));
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Heart> iterator = hearts.iterator();
        while (iterator.hasNext()) {
            Heart heart = iterator.next();
            float progress = (now - heart.start) / (float) DURATION_MS;
            if (progress >= 1f || heart.model.bitmap == null) {
                iterator.remove();
                continue;
            }
            Bitmap bitmap = heart.model.bitmap;
            float x = heart.startX + heart.sway * (float) Math.sin(progress * Math.PI * 2) - bitmap.getWidth() / 2f;
            float y = (getHeight() - bitmap.getHeight()) * (1f - progress);
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawBitmap(bitmap, x, y, paint);
        }
        if (!hearts.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
