package core

/** An entry with a position that may be set. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface Entry {
    fun isSet(): Boolean

    fun getIndex(): Int
}
