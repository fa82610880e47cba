/*
 * Sync result that carries a fallback reason and a flag for preferring a unique download.
 */
package app.cloudsync

data class FallbackResult(
    val reason: String,
    val preferUniqueDownload: Boolean
) : SyncResult() {
    override fun toString(): String =
        "Fallback(reason=$reason, preferUniqueDownload=$preferUniqueDownload)"
}
