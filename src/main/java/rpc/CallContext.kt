package rpc

/** The context of the current call (MediaUtils.getCurrentLanguage), which nothing calls; entries holds its values by key. */
class CallContext {
    @JvmField var entries: Entries? = null

    class Entries {
        @JvmField val values = HashMap<Any?, Any?>()

        fun get(hash: Int, depth: Int, key: Any?): Any? = values[key]
    }

    companion object {
        private val ROOT = CallContext()

        @JvmStatic
        fun current(): CallContext = ROOT
    }
}
