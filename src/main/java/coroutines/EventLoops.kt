package coroutines

import dispatching.DispatchedTask

/**
 * The per-thread loop of unconfined dispatches (MediaUtils.yieldUndispatched): tasks queued while
 * the loop runs are run by processUnconfinedEvent, one at a time.
 */
class EventLoops {
    @JvmField var unconfinedQueue: ArrayDeque<DispatchedTask>? = null
    private var useCount = 0L

    fun isUnconfinedLoopActive(): Boolean = useCount >= UNCONFINED

    fun dispatchUnconfined(task: DispatchedTask) {
        val queue = unconfinedQueue ?: ArrayDeque<DispatchedTask>().also { unconfinedQueue = it }
        queue.addLast(task)
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) UNCONFINED else 1L
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) UNCONFINED else 1L
    }

    /** Runs the next queued task; false when none was queued. */
    fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    companion object {
        private const val UNCONFINED = 1L shl 32
        private val loops = ThreadLocal<EventLoops>()

        @JvmStatic
        fun current(): EventLoops = loops.get() ?: EventLoops().also { loops.set(it) }
    }
}
