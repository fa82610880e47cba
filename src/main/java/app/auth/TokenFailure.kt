package app.auth

/**
 * Why Dropbox refused an access token.
 */
class TokenFailure {
    companion object {
        /** Any reason not known here. */
        @JvmField
        val other = TokenFailure()
    }
}
