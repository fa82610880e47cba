package coroutines

/** A completion handler node of a job (ads.util.AdsUtils.invokeOnJobCompletion), which nothing calls. */
abstract class JobNode {
    abstract fun invoke(cause: Throwable?)

    abstract fun isCancelPending(): Boolean
}
