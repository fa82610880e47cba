/*
 * Holds an access token and its lifetime in seconds.
 */
package app.cloudsync2

data class TokenResult(
    val accessToken: String,
    val expiresInSeconds: Long
)
