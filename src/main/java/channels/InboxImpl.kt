package channels

/** The inbox implementation MediaUtils.cancelInbox cancels, which nothing calls. */
open class InboxImpl : Inbox {
    @JvmField var cancelCause: Throwable? = null
    @JvmField var cancelled = false

    open fun cancel(cause: Throwable?) {
        cancelled = true
        cancelCause = cause
    }
}
