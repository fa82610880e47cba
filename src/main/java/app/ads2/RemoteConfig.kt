package app.ads2

/**
 * The remote switches (e.g. "stt_when_upgrade", "pro_times", "ad_<placement>"), held by
 * androidx.localbroadcastmanager.content.b_2 and implemented by consent.RemoteConfigProvider.
 * start() fetches them once the first frame is drawn; until then the defaults apply.
 */
interface RemoteConfig {
    fun getBoolean(key: String): Boolean

    fun getLong(key: String): Long

    fun getString(key: String): String

    fun applyDefaults()

    fun fetchConfig()

    /** "true" or "1" counts as on. */
    fun isEnabled(key: String): Boolean {
        val value = getString(key) ?: return false
        return value == "1" || value.equals("true", ignoreCase = true)
    }

    fun start() = fetchConfig()
}
