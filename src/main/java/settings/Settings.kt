package settings

/** Holds the preload scheduler, once one is set. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
object Settings {
    @JvmField var scheduler: Any? = null
}
