package app.taskresult

import app.data.TaskLocks

/**
 * Takes up a queued task whose result a push reported ready: the task goes back to the manager of
 * its state, which fetches the result.
 */
object TaskResultOpener {
    @JvmStatic
    fun open(taskId: String) {
        val task = TaskLocks.lock.findByKey(taskId) ?: return
        TaskLocks.lock.dispatch(task)
    }
}
