/*
 * Exposes the destroy delay, read from EcdsFilterConfigParser on each access.
 */
package settings.json

object ConfigDefaults {
    /** 销毁延迟毫秒 */
    val DESTROY_DELAY_MS: Long
        get() = EcdsFilterConfigParser.DESTROY_DELAY_MS
}
