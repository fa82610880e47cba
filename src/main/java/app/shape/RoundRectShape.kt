/*
 * Draws a rounded rectangle centred on a point, with the constructor width and height multiplied
 * by size, and corner radii of 8 on both axes. It uses the same 500 ms duration and decelerating
 * interpolator as CircleShape, shared through its own companion object.
 */
package app.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class RoundRectShape(private val height: Float, private val width: Float) : AnimationConfig {
    override val duration = DURATION_MS

    override fun draw(canvas: Canvas, point: PointF, size: Float, paint: Paint) {
        // These are half extents: width 10 and size 2 give hWidth 10, so the rectangle spans from
        // x-10 to x+10.
        val hWidth = width / 2f * size
        val hHeight = height / 2f * size
        canvas.drawRoundRect(
            RectF(
                point.x - hWidth, point.y - hHeight,
                point.x + hWidth, point.y + hHeight
            ), 8f, 8f, paint
        )
    }

    companion object {
        @JvmField
        val DURATION_MS = TimeUnit.MILLISECONDS.toMillis(500)

        @JvmField
        val INTERPOLATOR = DecelerateInterpolator(2f)
    }

    override val interpolator: TimeInterpolator
        get() = RoundRectShape.INTERPOLATOR

}
