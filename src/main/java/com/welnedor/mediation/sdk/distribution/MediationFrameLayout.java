/*
 * FrameLayout that reports its own window attachment to an optional DisplayCallback: onDisplay
 * after attaching and onDismiss after detaching, each once the superclass has run. With no
 * callback set, it behaves as a plain FrameLayout. The callback can be replaced at any time, and
 * whichever one is set when the event happens is used.
 */
package com.welnedor.mediation.sdk.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediationFrameLayout extends FrameLayout {

    public DisplayCallback callback;

    public MediationFrameLayout(@NonNull Context context) {
        super(context);
    }

    public MediationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediationFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (callback != null) callback.onDisplay();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (callback != null) callback.onDismiss();
    }

    public void setCallback(DisplayCallback callback) {
        this.callback = callback;
    }
}
