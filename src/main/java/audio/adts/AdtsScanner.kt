package audio.adts

import java.io.RandomAccessFile

/**
 * Finds where the raw AAC frames of an interrupted MPEG-4 recording start: the payload of its
 * top-level "mdat" box.
 */
object AdtsScanner {
    /** The offset of the first frame, or -1 when the file has no mdat box. */
    @JvmStatic
    fun findFirstFrame(raf: RandomAccessFile): Long {
        val length = raf.length()
        var position = 0L
        val header = ByteArray(8)
        while (position + 8 <= length) {
            raf.seek(position)
            raf.readFully(header)
            var size = ((header[0].toLong() and 0xFF) shl 24) or ((header[1].toLong() and 0xFF) shl 16) or
                ((header[2].toLong() and 0xFF) shl 8) or (header[3].toLong() and 0xFF)
            val type = String(header, 4, 4, Charsets.US_ASCII)
            var headerSize = 8L
            if (size == 1L) {
                if (position + 16 > length) return -1
                size = raf.readLong()
                headerSize = 16L
            }
            if (type == "mdat") return position + headerSize
            // Size 0 is a box running to the end of the file; a recording cut short leaves mdat
            // there, so any other box of that size ends the search.
            if (size == 0L || size < headerSize) return -1
            position += size
        }
        return -1
    }
}
