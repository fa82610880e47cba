package callback

/** A callback that forwards to its target by kind. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
class IndexedCallback(@JvmField val target: Any?, @JvmField val kind: Int)
