package hashing

/**
 * Equality and hash of keys, for maps that let the caller choose how keys compare.
 */
interface LivePlaybackSpeedControl {
    fun equals(a: Any?, b: Any?): Boolean

    fun hashCode(value: Any?): Int
}
