package app.validate

/**
 * Argument checks.
 */
object Validate {
    @JvmStatic
    fun notNull(value: Any?, name: String) {
        if (value == null) throw IllegalArgumentException("$name may not be null")
    }
}
