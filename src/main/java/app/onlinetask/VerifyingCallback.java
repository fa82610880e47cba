/*
 * Handles responses for a BasicTaskQueue. A success whose JSON parses to a non-null list completes
 * the task, clearing its records and finishing it with 3. A parse that returns null reports -5,
 * and a JSONException reports -3. A failure with error 10 is treated as completion. Any other
 * failure stores the error in the task's count and finishes it with 5.
 */
package app.onlinetask;

import app.config.ResponseCallback;
import app.task3.RecordTask;

import org.json.JSONException;

public final class VerifyingCallback implements ResponseCallback {

    public final BasicTaskQueue queue;

    public VerifyingCallback(BasicTaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public final void onSuccess(int requestId, String json) {
        try {
            AbstractTaskQueue queue = this.queue;
            String taskId = (String) queue.idToTaskId.get(requestId);
            // When the request id is unknown, parseList is called with a null task.
            if (queue.requestBuilder.parseList(taskId == null ? null : queue.findTask(taskId), json) == null) {
                this.onFailure(requestId, -5);
            } else {
                this.completeTask(requestId);
            }
        } catch (JSONException e) {
            this.onFailure(requestId, -3);
        }

    }

    @Override
    public final void onFailure(int requestId, int error) {
        if (error == 10) {
            this.completeTask(requestId);
        } else {
            AbstractTaskQueue queue = this.queue;
            // Removing the request id first makes repeat callbacks for the same request no-ops.
            String taskId = (String) queue.idToTaskId.remove(requestId);
            if (taskId != null) {
                queue.taskToRequestId.remove(taskId);
                RecordTask task = queue.findTask(taskId);
                if (task != null) {
                    task.count = error;
                    queue.finishTask(5, taskId);
                }
            }
        }
    }

    public final void completeTask(int requestId) {
        AbstractTaskQueue queue = this.queue;
        String taskId = (String) queue.idToTaskId.remove(requestId);
        if (taskId != null) {
            queue.taskToRequestId.remove(taskId);
            RecordTask task = queue.findTask(taskId);
            if (task != null) {
                // The records are emptied before finishing, so listeners see the task with no
                // records.
                task.records.clear();
                queue.finishTask(3, taskId);
            }
        }
    }
}
