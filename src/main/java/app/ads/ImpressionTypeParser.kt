package app.ads

import dramerex.d1_2

/** Maps an ad response's "impression_type" number to d1_2; an unknown number gives FORMAT_DEFAULT. */
object ImpressionTypeParser {
    @JvmStatic
    fun fromValue(value: Int): d1_2 = d1_2.entries.getOrNull(value) ?: d1_2.FORMAT_DEFAULT
}
