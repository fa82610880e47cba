package coroutines

/** An action run when a CancellableTask is cancelled (MediaUtils.invokeOnClose), which nothing calls. */
interface CancelAction {
    fun invoke(cause: Throwable?)
}
