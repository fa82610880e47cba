/*
 * Sync result that carries a failure reason and prints as Failed(reason=...).
 */
package app.cloudsync

data class FailedResult(
    val reason: String
) : SyncResult() {
    override fun toString(): String = "Failed(reason=$reason)"
}
