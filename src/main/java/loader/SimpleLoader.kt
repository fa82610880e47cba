package loader

/** A loader around one callback. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
class SimpleLoader(@JvmField val callback: Any?, @JvmField val kind: Int) : Loader
