/*
 * Makes a new Paint set to the stored color on each invoke, so every caller gets its own instance.
 */
package ui.spotlight;

import android.graphics.Paint;

import com.takusemba.spotlight.SpotlightView;

import functions.ResultSupplier;

public final class PaintFactory implements ResultSupplier {
    public final int color;

    public PaintFactory(int color) {
        this.color = color;
    }

    @Override
    public final Object invoke() {
        int ignored = SpotlightView.h;
        Paint paint = new Paint();
        paint.setColor(this.color);
        return paint;
    }
}
