package textview

import android.icu.text.DecimalFormatSymbols
import java.util.Locale

object LocaleCompat {
    /** The number symbols (digits, separators) of the locale. */
    @JvmStatic
    fun unwrapLocale(locale: Locale): DecimalFormatSymbols = DecimalFormatSymbols.getInstance(locale)
}
