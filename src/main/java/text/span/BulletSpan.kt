/*
 * Draws a bullet in the leading margin of a paragraph's first line. The bullet is a filled oval
 * for shape 0, an outlined oval for shape 1, and a filled rectangle for any other shape. The
 * margin width is style.c, and color, stroke and diameter also come from style. Drawing reuses the
 * Paint, RectF and Rect taken from g_2, and the paint is reset from the line's paint on each call.
 * The bullet is centred vertically between the font's ascent and descent.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.style.LeadingMarginSpan
import bl.s_2
import text.span.g_2
import kotlin.jvm.internal.i_2
import kotlin.math.max
import kotlin.math.min

class BulletSpan(val style: s_2, val shape: Int) :
    LeadingMarginSpan {

    /**
     * These objects come from g_2 rather than being created by this span. Each draw first
     * overwrites paint with p and rewrites the bounds of the shape it uses, so an earlier draw
     * leaves nothing behind.
     */
    val paint: Paint = g_2.c
    val rectF: RectF = g_2.b
    val rect: Rect = g_2.a

    companion object {
        /**
         * Evaluated once, when the class is loaded.
         */
        @JvmField
        val isApi24Or25 = Build.VERSION.SDK_INT in listOf(
            Build.VERSION_CODES.N,
            Build.VERSION_CODES.N_MR1,
        )
    }



    override fun getLeadingMargin(first: Boolean) = style.c

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // Only first lines draw, and only when i_2.q0 also accepts this span at start.
        if (!first || !i_2.q0(text, this, start)) return

        paint.set(p)
        val color = style.f
        // A transparent style.f keeps the color of p. A non-zero style.g becomes the stroke width,
        // which the outlined oval uses.
        paint.color = if (color != Color.TRANSPARENT) color else paint.color
        val textSize = style.g
        if (textSize != 0) {
            paint.strokeWidth = textSize.toFloat()
        }

        val saveCount = c.save()
        try {
            // The default diameter is half the smaller of the margin and the rounded font height.
            // For example, style.c = 40 with ascent −24 and descent 6 gives min(40, 30) / 2 = 15.
            // Then xPadding = (40 − 15) / 2 = 12 and yPadding = −8 − 7 = −15, so the bullet runs
            // from baseline − 15 down to baseline.
            var defaultDiameter = min(
                style.c,
                (paint.descent() - paint.ascent() + 0.5f).toInt()
            ) / 2
            val diameter = style.h
            // style.h can only shrink the bullet: a value of zero, or one larger than the default,
            // is ignored.
            if (diameter != 0 && diameter <= defaultDiameter) {
                defaultDiameter = diameter
            }
            val xPadding = (style.c - defaultDiameter) / 2
            val yPadding = (
                    (
                            paint.descent() + paint.ascent()) / 2f + 0.5f
                    ).toInt() - defaultDiameter / 2
            val top: Int
            val left: Int
            val right: Int
            val bottom: Int
            if (isApi24Or25) {
                // on API 24 and 25 x is corrected by a multiple of the margin
                val width = if (dir < 0) {
                    val lineSize = layout.width
                    x - (lineSize - style.c * shape)
                } else {
                    style.c * shape - x
                }
                // l1 and r1 are ordered with min and max, so left stays below right when dir is
                // −1.
                val xDiff = xPadding * dir
                val l1 = x + xDiff
                val yDiff = defaultDiameter * dir
                val r1 = x + xDiff + yDiff
                left = min(l1, r1) + width * dir
                right = max(l1, r1) + width * dir
            } else {
                // On other API levels the bullet is inset by xPadding from the margin's start
                // edge, which is x for left-to-right and x − style.c for right-to-left. With the
                // example above, x = 0 and dir = 1, it spans 12 to 27.
                left = (if (dir > 0) x else x - style.c) + xPadding
                right = left + defaultDiameter
            }
            top = baseline + yPadding
            bottom = top + defaultDiameter
            if (shape == 0 || shape == 1) {
                rectF[left.toFloat(), top.toFloat(), right.toFloat()] =
                    bottom.toFloat()
                paint.style = if (shape == 0) Paint.Style.FILL else Paint.Style.STROKE
                c.drawOval(rectF, paint)
            } else {
                rect[left, top, right] = bottom
                paint.style = Paint.Style.FILL
                c.drawRect(rect, paint)
            }
        } finally {
            // restoreToCount runs in finally, so the canvas returns to its saved state even if a
            // draw call throws.
            c.restoreToCount(saveCount)
        }
    }
}
