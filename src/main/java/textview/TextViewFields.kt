package textview

import android.widget.TextView

/** TextView fields that exist from API 23. */
object TextViewFields {
    @JvmStatic
    fun getBreakStrategy(view: TextView): Int = view.breakStrategy

    @JvmStatic
    fun getHyphenationFrequency(view: TextView): Int = view.hyphenationFrequency
}
