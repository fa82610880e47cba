package app.ads

import dramerex.g1_2

/** Maps an ad response's "showable_impression_type" number to g1_2; an unknown number gives FORMAT_DEFAULT. */
object ShowableImpressionTypeParser {
    @JvmStatic
    fun fromValue(value: Int): g1_2 = g1_2.entries.getOrNull(value) ?: g1_2.FORMAT_DEFAULT
}
