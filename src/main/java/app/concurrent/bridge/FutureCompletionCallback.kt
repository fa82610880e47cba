package app.concurrent.bridge

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Handles the completion of a [Deferred] coroutine.
 *
 * @param R The type of the result of the [Deferred].
 */
class FutureCompletionCallback<R>(
    private val completer: CallbackToFutureAdapter.Completer<R>,
    private val deferred: Deferred<R>
) : (Throwable?) -> Unit {
    /**
     * Only the null branch reads getCompleted(). A CancellationException clears the completer's
     * fields only if cancel(true) on its b succeeds. Any other throwable is passed to completer.b.
     */
    override fun invoke(throwable: Throwable?) {
        when {
            throwable != null -> if (throwable is CancellationException) {
                // The completer clears its references only once its future was actually cancelled
                completer.setCancelled()
            } else {
                completer.setException(throwable)
            }

            else -> completer.set(deferred.getCompleted())
        }
    }
}
