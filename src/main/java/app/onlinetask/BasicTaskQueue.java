/*
 * Queue whose requests report back to a VerifyingCallback. startTask skips a task that already has
 * a request id, so it is never sent twice.
 */
package app.onlinetask;

import request.config.RequestConfig;
import app.task3.RecordTask;

public final class BasicTaskQueue extends AbstractTaskQueue {

    public BasicTaskQueue(RequestConfig config) {
        super(config);
    }

    @Override
    public final void startTask(RecordTask task) {
        if (taskToRequestId.containsKey(task.taskId)) {
            return;
        }
        enqueueRequest(task, new VerifyingCallback(BasicTaskQueue.this));
    }
}
