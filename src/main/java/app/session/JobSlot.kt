package app.session

/**
 * The shrunk build's holder of one running job and its request; only app.ads.DispatchRunnable's
 * default branch, which no built code constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
class JobSlot {
    @JvmField var job: Job? = null
    @JvmField var request: Any? = null

    /** A cancellable job. */
    interface Job {
        fun isActive(): Boolean

        fun cancel()
    }
}
