package parsing

import app.push2.ParsableByteBuffer

/** Reads the system clock reference of a program stream pack header. */
object PtsParser {
    private const val TIME_UNSET = -9223372036854775807L

    /**
     * Reads the 9 bytes after the pack start code without moving the buffer. Returns the 33-bit
     * SCR base, or TIME_UNSET when fewer than 9 bytes are left or a marker bit is wrong.
     */
    @JvmStatic
    fun readScrValue(buffer: ParsableByteBuffer): Long {
        if (buffer.bytesLeft() < 9) return TIME_UNSET
        val b = buffer.data.copyOfRange(buffer.position, buffer.position + 9)
        if ((b[0].toInt() and 0xC4) != 0x44 || (b[2].toInt() and 0x04) != 0x04 || (b[4].toInt() and 0x04) != 0x04 ||
            (b[5].toInt() and 0x01) != 0x01 || (b[8].toInt() and 0x03) != 0x03
        ) {
            return TIME_UNSET
        }
        return (((b[0].toLong() and 0x38L) shr 3) shl 30) or ((b[0].toLong() and 0x03L) shl 28) or
            ((b[1].toLong() and 0xFFL) shl 20) or (((b[2].toLong() and 0xF8L) shr 3) shl 15) or
            ((b[2].toLong() and 0x03L) shl 13) or ((b[3].toLong() and 0xFFL) shl 5) or
            ((b[4].toLong() and 0xF8L) shr 3)
    }
}
