/*
 * Draws a fixed string in the leading margin of a paragraph's first line, aligned to the inner end
 * of a margin at least style.c wide. The margin reported by getLeadingMargin depends on the last
 * draw, which stores the measured text width only when it exceeds style.c.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import bl.s_2
import text.span.g_2
import kotlin.jvm.internal.i_2
import kotlin.math.max

class LeadingTextSpan(val style: s_2, val text: String) :
    LeadingMarginSpan {

    /**
     * Stays 0 until a draw measures text wider than style.c, so until then the reported margin is
     * style.c.
     */
    var textWidth = 0
    val paint: Paint = g_2.c

    override fun getLeadingMargin(first: Boolean): Int {
        return max(textWidth, style.c)
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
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
        if (!first || !i_2.q0(text, this, start)) return

        paint.set(p)
        val color = style.f
        paint.color = if (color != Color.TRANSPARENT) color else paint.color
        val textSize = style.g
        if (textSize != 0) {
            paint.strokeWidth = textSize.toFloat()
        }

        val textWidth =
            (paint.measureText(this.text) + 0.5f).toInt()
        // For example, with style.c = 40, text measuring 55.3 stores 55 and uses 55 as the margin.
        // Text measuring 20 resets the field to 0 and keeps 40.
        style.c.let {
            if (textWidth > it) {
                this.textWidth = textWidth
                textWidth
            } else {
                this.textWidth = 0
                it
            }
        }.let {
            // Left-to-right gives x + margin − textWidth, so the text ends at the margin's inner
            // edge. Right-to-left reduces to x − textWidth, so the text ends at x.
            val left = if (dir > 0) x + it * dir - textWidth else x + it * dir + it - textWidth
            canvas.drawText(
                this.text,
                left.toFloat(),
                baseline.toFloat(),
                paint
            )
        }
    }
}
