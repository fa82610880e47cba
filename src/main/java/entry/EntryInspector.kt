package entry

/** Reads the state of core.Entry values. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface EntryInspector {
    fun test(value: Any?): Boolean

    fun indexOf(value: Any?): Int
}
