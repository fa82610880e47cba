/*
 * Nothing but progress and the view's size shape the drawing. The animator lives only between
 * attach and detach: each attach builds and starts a new one, and detach cancels it and drops it.
 * onDraw fits a square in the middle of the view, moves it in by the stroke width, and draws a
 * 270-degree arc that starts at progress times 360 degrees, so the 90-degree gap turns with it.
 */
package com.solvavan.superrecorder.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.result.LoadingViewUpdater;

/**
 * A spinning loading arc. While attached, an endless animator moves progress from 0 to 1 through
 * LoadingViewUpdater, and the arc is drawn turned by that fraction of a full circle.
 */
public class AnimLoadingView extends View {
    public static final int DEFAULT_MODE = 0;

    /**
     * Fraction of a turn, 0 to 1; 0.25 starts the arc at 90 degrees.
     */
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;

    public AnimLoadingView(Context context) {
        this(context, null);
    }

    public AnimLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // With density 2 the stroke is 8 px, and onDraw also uses that width as the inset.
        paint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF888888);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A linear 0-to-1 run of 1000 ms that repeats without end gives one even turn per second.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new LoadingViewUpdater(this));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling ends the endless repeat; setting the field to null lets the next attach build
        // a new animator.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // With a stroke of 8 px, a square of 16 px or less leaves no room for the arc, so nothing
        // is drawn.
        if (size <= inset * 2) {
            return;
        }
        // Width 300, height 200 and stroke 8 give a square of 200 and bounds from 58 to 242 across
        // and 8 to 192 down. A stroke is centred on its path, so this inset keeps it inside the
        // view.
        float left = (getWidth() - size) / 2f + inset;
        float top = (getHeight() - size) / 2f + inset;
        bounds.set(left, top, left + size - inset * 2, top + size - inset * 2);
        canvas.drawArc(bounds, progress * 360f, 270f, false, paint);
    }
}
