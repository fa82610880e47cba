/*
 * Thin static wrappers for TextView and ICU members that exist only from API 28.
 */
package textview

import android.icu.text.DecimalFormatSymbols
import android.text.PrecomputedText
import android.widget.TextView

/** TextView calls that exist from API 28. */
object TextViewApi28 {
    @JvmStatic
    fun getParams(view: TextView): PrecomputedText.Params = view.textMetricsParams

    @JvmStatic
    fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> = symbols.digitStrings

    @JvmStatic
    fun setFirstBaselineToTop(view: TextView, px: Int) {
        // Sets, in pixels, the distance from the view's top to the first baseline.
        view.firstBaselineToTopHeight = px
    }
}
