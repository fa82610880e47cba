/*
 * Rejects null arguments with an IllegalArgumentException that names the parameter.
 */
package app.common

/**
 * Argument checks.
 */
object ArgChecks {
    @JvmStatic
    fun notNull(value: Any?, name: String) {
        if (value == null) throw IllegalArgumentException("$name may not be null")
    }
}
