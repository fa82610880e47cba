// Stand-in for Spotlight (com.takusemba.spotlight) SpotlightView, in the shrunk build's member names: the
// overlay that dims the screen in its background colour and animates to each target. d redraws on each
// animation frame, e animates the current target, f its effect, g is the current target, h a constant the
// paint factories read. The target's shape is drawn by the target's own code; this view only dims.
package com.takusemba.spotlight;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SpotlightView extends FrameLayout {
    public static int h;

    public final ValueAnimator.AnimatorUpdateListener d = animation -> invalidate();
    public ValueAnimator e;
    public ValueAnimator f;
    public Object g;
    private final int backgroundColor;

    public SpotlightView(Context context, AttributeSet attrs, int defStyleAttr, int backgroundColor) {
        super(context, attrs, defStyleAttr);
        this.backgroundColor = backgroundColor;
        setWillNotDraw(false);
    }

    /** Shows target: fades it in from 0 to 1, telling listener when the animation ends. */
    public void a(Object target, Animator.AnimatorListener listener) {
        g = target;
        if (e != null) {
            e.removeAllListeners();
            e.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(d);
        if (listener != null) animator.addListener(listener);
        e = animator;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(backgroundColor);
    }
}
