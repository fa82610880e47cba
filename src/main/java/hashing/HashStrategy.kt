package hashing

/** Equality and hashing of keys. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface HashStrategy {
    fun equals(first: Any?, second: Any?): Boolean

    fun hashCode(value: Any?): Int
}
