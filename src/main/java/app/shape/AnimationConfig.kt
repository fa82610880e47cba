package app.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

/** Shape of a spotlight target: how it is drawn, and how long and with which curve it animates. */
interface AnimationConfig {
    val duration: Long
    val interpolator: TimeInterpolator

    fun draw(canvas: Canvas, point: PointF, size: Float, paint: Paint)
}
