/*
 * Pairs a stored attempt with its uptime stamp for TTL checks.
 */
package app.analytics

data class AttemptEntry(
    val attempt: BqAttemptContext,
    val createdMs: Long,
)
