package futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Bridges a coroutine result to a ListenableFuture.
 */
object FutureAdapters {
    /**
     * The future completes with the deferred's value or failure; cancelling it cancels the deferred.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun <T> toListenableFuture(deferred: Deferred<T>): ListenableFuture<T> {
        val future = SettableFuture.create<T>()
        deferred.invokeOnCompletion { cause ->
            if (cause == null) {
                future.set(deferred.getCompleted())
            } else if (cause is java.util.concurrent.CancellationException) {
                future.cancel(false)
            } else {
                future.setException(cause)
            }
        }
        future.addListener({ if (future.isCancelled) deferred.cancel() }, Runnable::run)
        return future
    }
}
