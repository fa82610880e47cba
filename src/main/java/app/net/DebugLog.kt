package app.net

/**
 * Logging hook that does nothing.
 */
object DebugLog {
    /**
     * Discards every message. Callers still pay for building msg.
     */
    @JvmStatic
    fun logDebug(tag: String?, msg: String) {
    }
}
