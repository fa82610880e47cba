package app.concurrent.bridge

import androidx.concurrent.futures.k_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Handles the completion of a [Deferred] coroutine.
 *
 * @param R The type of the result of the [Deferred].
 */
class FutureCompletionCallback<R>(
    private val completer: k_2<R>,
    private val deferred: Deferred<R>
) : (Throwable?) -> Unit {
    /**
     * Only the null branch reads getCompleted(). A CancellationException clears the completer's
     * fields only if cancel(true) on its b succeeds. Any other throwable is passed to completer.b.
     */
    override fun invoke(throwable: Throwable?) {
        when {
            throwable != null -> if (throwable is CancellationException) {
                completer.d = true
                // Clear the completer's references only once its future was actually cancelled
                val previousFuture = completer.b
                if (previousFuture != null && previousFuture.b.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            } else {
                completer.b(throwable)
            }

            else -> completer.a(deferred.getCompleted())
        }
    }
}
