/*
 * Identifies one submitted action; submit uptime later yields its duration.
 */
package app.analytics

data class BqAttemptContext(
    val attemptId: String,
    val actionName: String,
    val submitUptimeMs: Long,
)
