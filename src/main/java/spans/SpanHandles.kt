package spans

/** The span used when the call context holds none. */
object SpanHandles {
    @JvmField val DEFAULT: SpanHandle = object : SpanHandle {}
}
