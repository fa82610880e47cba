package snapshot

object ContextSnapshotOps {
    private val root = ContextSnapshot()
    private val currentOnThread = ThreadLocal<ContextSnapshot?>()

    @JvmStatic
    fun current(): ContextSnapshot = currentOnThread.get() ?: root

    /** Makes the snapshot current on this thread until the returned scope is closed. */
    @JvmStatic
    fun attach(snapshot: ContextSnapshot): ContextScope {
        val previous = currentOnThread.get()
        currentOnThread.set(snapshot)
        return ContextScope { currentOnThread.set(previous) }
    }
}
