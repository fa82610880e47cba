/*
 * Pairs an access token with its expiry time in epoch milliseconds.
 */
package app.cloudsync2

data class CachedToken(
    val value: String,
    val expireAtMs: Long
)
