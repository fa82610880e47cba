package languages

/** One language the app's interface can be shown in; id is what "app_language_id" stores. */
class Language(
    @JvmField val id: Int,
    @JvmField val language: String,
    @JvmField val country: String,
)
