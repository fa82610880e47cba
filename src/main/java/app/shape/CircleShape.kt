/*
 * Draws a circle centred on a point with radius equal to size times the constructor scale. The
 * companion object holds a shared 500 ms duration and a decelerating interpolator, which the
 * overrides return.
 */
package app.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class CircleShape(private val scale: Float) : AnimationConfig {
    override val duration = DURATION_MS

    override fun draw(canvas: Canvas, point: PointF, size: Float, paint: Paint) {
        // Radius is size times scale: scale 0.5 and size 40 give radius 20.
        canvas.drawCircle(point.x, point.y, size * scale, paint)
    }

    companion object {
        @JvmField
        val DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500)

        @JvmField
        val INTERPOLATOR = DecelerateInterpolator(2f)
    }

    override val interpolator: TimeInterpolator
        get() = CircleShape.INTERPOLATOR
}
