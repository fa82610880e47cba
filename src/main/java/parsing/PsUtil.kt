package parsing

/** Helpers for scanning an MPEG program stream. */
object PsUtil {
    /** The big-endian int at [position], e.g. a start code 00 00 01 BA gives 442. */
    @JvmStatic
    fun peekInt(position: Int, data: ByteArray): Int =
        (data[position].toInt() and 0xFF shl 24) or (data[position + 1].toInt() and 0xFF shl 16) or
            (data[position + 2].toInt() and 0xFF shl 8) or (data[position + 3].toInt() and 0xFF)
}
