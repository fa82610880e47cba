package task

/** The preload tasks by model key. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
object TaskRegistry {
    @JvmField val tasks = HashMap<Any?, Any?>()
}
