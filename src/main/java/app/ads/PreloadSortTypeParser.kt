package app.ads

import dramerex.j92

/** Maps an ad response's "preload_sort_type" number to j92; an unknown number gives FIFO. */
object PreloadSortTypeParser {
    @JvmStatic
    fun fromValue(value: Int): j92 = j92.entries.getOrNull(value) ?: j92.FIFO
}
