package precomputed

import android.text.TextPaint

/** Collects the break strategy and hyphenation frequency that go into TextParams with the paint. */
class TextParamsBuilder(val paint: TextPaint) {
    var breakStrategy: Int = 1
    var hyphenationFrequency: Int = 1
}
