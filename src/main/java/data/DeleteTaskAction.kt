package data

import app.data.TaskDbAction
import app.data.TaskLocks
import app.task3.RecordTask
import functions.ResultSupplier

/**
 * Background step of cancelling an online task (taskId). Kind 2 deletes the task's stored row;
 * when the task was no longer held (task is null) there is no row to delete.
 */
class DeleteTaskAction(
    @JvmField val kind: Int,
    @JvmField val task: RecordTask?,
    @JvmField val taskId: String
) : ResultSupplier {
    override fun invoke(): Any? {
        when (kind) {
            2 -> if (task != null) TaskDbAction(0, TaskLocks.lock, task).invoke()
        }
        return null
    }
}
