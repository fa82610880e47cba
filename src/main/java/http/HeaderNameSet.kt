package http

/**
 * Header names that may not appear among trailers; names compare ignoring case.
 */
object HeaderNameSet {
    class Names(vararg names: String) {
        private val names = names.toList()

        fun contains(value: CharSequence?): Boolean =
            value != null && names.any { it.equals(value.toString(), ignoreCase = true) }
    }

    @JvmField
    val first = Names("content-length")

    @JvmField
    val second = Names("transfer-encoding")

    @JvmField
    val third = Names("trailer")
}
