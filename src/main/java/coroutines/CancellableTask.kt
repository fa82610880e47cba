package coroutines

/** A cancellable suspended task (MediaUtils.invokeOnClose), which nothing calls. */
interface CancellableTask
