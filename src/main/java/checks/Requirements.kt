/*
 * Throws NullPointerException carrying the argument name when the value is null.
 */
package checks

/** Argument checks (MediaUtils.getCurrentLanguage). */
object Requirements {
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException(name)
        }
    }
}
