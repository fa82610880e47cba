package localization

import com.solvavan.superrecorder.App
import languages.Language
import java.util.Locale

/**
 * The languages the app's interface is translated to, read from the locales the app's resources
 * ship. load() fills entries once; each entry's id is its position in the sorted list.
 */
class LanguageCatalog private constructor() {
    @Volatile
    var entries: Array<Language> = emptyArray()
        private set

    @Synchronized
    fun load() {
        if (entries.isNotEmpty()) return
        val tags = App.appContext.assets.locales.filter { it.isNotEmpty() }.sorted()
        entries = Array(tags.size) { i ->
            val locale = Locale.forLanguageTag(tags[i])
            Language(i, locale.language, locale.country)
        }
    }

    companion object {
        private val instance = LanguageCatalog()

        @JvmStatic
        fun getInstance(): LanguageCatalog = instance
    }
}
