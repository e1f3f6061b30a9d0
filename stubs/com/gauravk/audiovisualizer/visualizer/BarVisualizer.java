// Stand-in for gauravk's com.gauravk.audiovisualizer.visualizer.BarVisualizer (audiovisualizer is not served): captures the
// waveform of an audio session through android.media.audiofx.Visualizer and draws it as vertical bars.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {
    private static final int BAR_COUNT = 32;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Visualizer visualizer;
    private byte[] bytes;

    public BarVisualizer(Context context) {
        this(context, null);
    }

    public BarVisualizer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setAudioSessionId(int audioSessionId) {
        if (visualizer != null) {
            release();
        }
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                bytes = waveform;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        bytes = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        byte[] data = bytes;
        if (data == null || data.length == 0) {
            return;
        }
        float barWidth = getWidth() / (float) BAR_COUNT;
        int step = Math.max(1, data.length / BAR_COUNT);
        for (int i = 0; i < BAR_COUNT && i * step < data.length; i++) {
            // Waveform samples are unsigned 8-bit values centred on 128.
            int amplitude = Math.abs((data[i * step] & 0xFF) - 128);
            float height = getHeight() * amplitude / 128f;
            float left = i * barWidth;
            canvas.drawRect(left + barWidth * 0.1f, getHeight() - height, left + barWidth * 0.9f, getHeight(), paint);
        }
    }
}
