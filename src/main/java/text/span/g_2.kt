package text.span

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/**
 * Drawing objects shared by the list spans; each draw overwrites them before use.
 */
object g_2 {
    @JvmField
    val a = Rect()

    @JvmField
    val b = RectF()

    @JvmField
    val c = Paint(Paint.ANTI_ALIAS_FLAG)
}
