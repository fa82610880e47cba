/*
 * Draws a red filled circle centred at centerX, centerY using ShapeDrawable's own paint; the
 * bounds start as a square twice the radius wide.
 */
package app.ui.result

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import kotlin.jvm.internal.i_2

/**
 * 在指定圆心绘制红色圆点的 Drawable。
 */
class PressIndicatorDrawable : ShapeDrawable() {

    /**
     * apply returns the same Paint, so circlePaint and paint are one object.
     */
    val circlePaint: Paint = paint.apply { color = Color.RED }

    /** 圆心坐标 */
    var centerX = 0
    var centerY = 0

    /** 圆半径 px */
    val radius: Int = i_2.u(4f).toInt()

    var pressSize: Int = i_2.u(38f).toInt()

    var strokeWidth: Int = i_2.u(3f).toInt()

    val gravity: Int = Gravity.END

    init {
        setBounds(0, 0, radius * 2, radius * 2)
    }

    override fun draw(canvas: Canvas) {
        // Only the centre and radius are used here; the bounds and shape are ignored.
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), circlePaint)
    }
}
