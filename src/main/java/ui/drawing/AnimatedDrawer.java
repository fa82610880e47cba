/*
 * Contract for drawing at a point for an animated value, plus the interpolator, repeat mode and
 * duration the animation uses.
 */
package ui.drawing;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface AnimatedDrawer {
    void draw(Canvas canvas, PointF point, float value, Paint paint);

    TimeInterpolator getInterpolator();

    int getRepeatMode();

    long getDuration();

}
