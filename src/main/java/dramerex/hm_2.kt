package dramerex

/**
 * Base of the ad flag groups (app/ads ConsentFlags, JsEngineFlags ...): each getter reads one flag
 * through [provider] with its default and value kind.
 */
open class hm_2(private val provider: cn0) {

    @Suppress("UNCHECKED_CAST")
    fun <T> a(key: String, defaultValue: T, kind: Any): T = provider.a(key, defaultValue, kind) as T

    companion object {
        /** Value kind of a duration flag. */
        @JvmField
        val j: Any = Any()

        /** Value kind of a string flag. */
        @JvmField
        val o: Any = Any()
    }
}
