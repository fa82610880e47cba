package app.ads

import dramerex.w6_2

/** Maps an ad response's upper-cased "ad_type" to w6_2; an unknown name gives UNKNOWN. */
object AdTypeParser {
    @JvmStatic
    fun fromName(name: String): w6_2 = w6_2.entries.firstOrNull { it.name == name } ?: w6_2.UNKNOWN
}
