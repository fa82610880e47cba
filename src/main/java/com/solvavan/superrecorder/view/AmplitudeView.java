package com.solvavan.superrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import app.ads.ActionRunnable;
import app.media.WaveBuffer;

/**
 * The live waveform while recording. The recorder adds each buffer's level to energySum and
 * energyCount; every 150 ms tick (ActionRunnable kind 17, run every 30 ms from start()) their
 * average, smoothed, becomes one bar in waveBuffer, and the view scrolls with the elapsed time.
 */
public class AmplitudeView extends View {
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    public final ActionRunnable refreshTask = new ActionRunnable(this, 17);
    /** Ring of bar levels: samples, write index in channelCount, size in sampleRate. */
    public final WaveBuffer waveBuffer = new WaveBuffer();
    public long startTime;
    public int tickIndex = -1;
    public int energySum;
    public int energyCount;
    public float smoothedAmplitude;
    public float scrollOffset;
    /** Width of one bar step in pixels. */
    public float stepWidth;
    public boolean drawing;
    public int level;
    /** The level that fills the whole height. */
    public short maxLevel = 160;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AmplitudeView(Context context) {
        this(context, null);
    }

    public AmplitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        stepWidth = 3 * density;
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * density);
        waveBuffer.sampleRate = 600;
        waveBuffer.samples = new short[waveBuffer.sampleRate];
    }

    public void setMaxLevel(short maxLevel) {
        this.maxLevel = maxLevel;
    }

    /** Starts (or restarts) the time line and the 30 ms refresh. */
    public void start() {
        startTime = System.currentTimeMillis();
        tickIndex = -1;
        drawing = true;
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.post(refreshTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        refreshHandler.removeCallbacks(refreshTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = waveBuffer.sampleRate;
        if (tickIndex < 0 || size <= 0) {
            return;
        }
        float middle = getHeight() / 2f;
        // The newest bar (the last one written) sits at the horizontal middle of the time line;
        // older ones follow to the left, one step per tick.
        float offset = getWidth() / 2f;
        int count = Math.min(size, tickIndex + 1);
        for (int k = 0; k < count; k++) {
            int index = ((waveBuffer.channelCount - 1 - k) % size + size) % size;
            float value = Math.min(1f, waveBuffer.samples[index] / (float) maxLevel);
            float half = Math.max(1f, value * middle);
            float x = offset + (tickIndex - k) * stepWidth;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
