package dispatching

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A frame resumed through its dispatcher (MediaUtils.obtainCancellableTask, yieldUndispatched),
 * which nothing calls: the pending result, the resume mode and the slot of a reusable
 * cancellable task.
 */
abstract class DispatchedTask(@JvmField val dispatcher: CoroutineDispatcher) : Runnable {
    @JvmField var pendingState: Any? = null
    @JvmField var resumeMode: Int = 0
    @Volatile @JvmField var reusable: Any? = null

    /** An exception thrown while running the task goes to the thread's uncaught handler. */
    fun handleFatalException(e: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
    }

    companion object {
        @JvmField
        val REUSABLE: AtomicReferenceFieldUpdater<DispatchedTask, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedTask::class.java, Any::class.java, "reusable")
    }
}
