package app.language

import kotlin.jvm.internal.getAppLocale

/**
 * Loads the app's language catalog once the first frame is drawn, so the chosen locale is ready
 * before a screen asks for it.
 */
object LanguageCatalog {
    @JvmStatic
    fun load() {
        getAppLocale()
    }
}
