package coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/** A job with its own completion path (ads.util.AdsUtils.invokeOnJobCompletion), which nothing calls. */
interface CancellableJob : Job {
    fun invokeOnCompletionInternal(invokeImmediately: Boolean, node: JobNode): DisposableHandle
}
