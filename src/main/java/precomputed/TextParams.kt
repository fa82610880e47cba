package precomputed

import android.os.Build
import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint

/** The text layout parameters of a TextView: paint, direction, break strategy and hyphenation. */
class TextParams(
    val textPaint: TextPaint,
    val textDirection: TextDirectionHeuristic?,
    val breakStrategy: Int,
    val hyphenationFrequency: Int,
) {
    constructor(wrapped: PrecomputedText.Params) : this(
        wrapped.textPaint,
        wrapped.textDirection,
        wrapped.breakStrategy,
        wrapped.hyphenationFrequency,
    )
}
