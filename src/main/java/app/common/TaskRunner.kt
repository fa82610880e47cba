package app.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs background work off the main thread, e.g. the cloud sync set-up at start.
 */
class TaskRunner {
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    fun submit(task: () -> Any?) {
        executor.execute { task() }
    }

    companion object {
        @JvmField
        val instance = TaskRunner()
    }
}
