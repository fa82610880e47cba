/*
 * Holds one cloud account's identifier, display name and email.
 */
package app.cloudsync2

data class AccountInfo(
    val accountId: String,
    val displayName: String,
    val email: String
)
