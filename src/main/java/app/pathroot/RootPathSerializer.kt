package app.pathroot

/**
 * Reads a RootPathError from JSON.
 */
class RootPathSerializer {
    companion object {
        @JvmField
        val instance = RootPathSerializer()
    }
}
