package app.auth

/**
 * Reads a TokenFailure from JSON.
 */
class TokenFailureSerializer {
    companion object {
        @JvmField
        val instance = TokenFailureSerializer()
    }
}
