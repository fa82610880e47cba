package app.text

/** Reason strings of cloud sync tasks. */
object ReasonText {
    /** The reason a requeued task carries: marked once as a retry of [reason]. */
    @JvmStatic
    fun forRetry(reason: String): String = if (reason.startsWith("retry_")) reason else "retry_$reason"
}
