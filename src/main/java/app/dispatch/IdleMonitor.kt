package app.dispatch

/**
 * The shrunk build's idle counter; only app.ads.DispatchRunnable op 3, which no built code
 * constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
class IdleMonitor(@JvmField val owner: Owner) {
    @JvmField var idleMillis: Long = 0

    /** Holds the monitored host. */
    class Owner(@JvmField val host: Any?)
}
