package app.auth

/**
 * Reads an AccessFailure from JSON.
 */
class AccessFailureSerializer {
    companion object {
        @JvmField
        val instance = AccessFailureSerializer()
    }
}
