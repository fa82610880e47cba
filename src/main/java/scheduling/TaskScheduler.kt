package scheduling

/** Runs the preload tasks. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface TaskScheduler {
    fun schedule()
}
