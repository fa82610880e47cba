package app.scheme

/**
 * The known URL schemes.
 */
interface SchemeTable {
    /** Throws IllegalStateException for a scheme it does not know. */
    fun getScheme(name: String): Scheme

    class Scheme(@JvmField val name: String, @JvmField val secure: Boolean)
}
