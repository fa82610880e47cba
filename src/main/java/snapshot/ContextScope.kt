package snapshot

/** Returned by ContextSnapshotOps.attach; closing it puts back the context that was current before. */
fun interface ContextScope : AutoCloseable {
    override fun close()
}
