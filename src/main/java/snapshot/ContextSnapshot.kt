package snapshot

/**
 * The context current on a thread, captured so that work handed to another thread or coroutine
 * runs under it again (see ContextSnapshotOps.attach).
 */
open class ContextSnapshot {
    companion object {
        @JvmStatic
        fun capture(): ContextSnapshot = ContextSnapshotOps.current()
    }
}
