package app.tasks

/**
 * The shrunk build's task that completes when its pending count reaches zero; only
 * app.ads.DispatchRunnable op 4, which no built code constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
abstract class CountdownTask(@JvmField var pending: Int) {
    @JvmField val lock = Any()
    @JvmField var cancelled = false
    @JvmField var failure: Exception? = null

    abstract fun complete()
}
