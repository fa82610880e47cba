package mapping

/** Maps a number to its value. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface NumberMapping {
    fun fromNumber(number: Int): Any
}
