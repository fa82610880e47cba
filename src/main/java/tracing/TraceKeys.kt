package tracing

/** A key of CallContext values; c is the value when the context holds none. */
class TraceKeys(@JvmField val c: Any?) {
    companion object {
        @JvmField val CURRENT = TraceKeys(null)
    }
}
