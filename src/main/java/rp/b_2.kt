package rp

/**
 * Text helper MeasurementCompat.appendEscaped hands input without a leading backslash to.
 */
object b_2 {
    /** The input as it is appended. */
    @JvmStatic
    fun a(input: String): String = input
}
