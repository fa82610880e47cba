/*
 * Handles a failed create request for the captured task, receiving an error code and a message. It
 * drops the request id, writes a line with id, code and message, and marks the task FAILED with
 * that code and the current time. It then enqueues the task with a NotifyFailedAction that cancels
 * it.
 */
package ai.summary.api;

import androidx.lifecycle.e1_2;

import app.summary.SummaryTaskEntity;

import com.evvivel.ai_summary.task.SummaryStatus;

import core.UnitValue;

import functions.FoldOperation;

public final class TaskFailedCallback implements FoldOperation {
    public final SummaryTaskEntity task;

    public TaskFailedCallback(SummaryTaskEntity task) {
        this.task = task;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int code = (int) o;
        String msg = (String) o2;

        AiSummary.requestIds.remove(task.taskId);
        StringBuilder append = new StringBuilder("create failed id=").append(task.taskId).append(" code=").append(code).append(" msg=").append(msg);
        e1_2.i("AiSummary", append.toString());
        task.status = SummaryStatus.FAILED.getCode();
        task.errorCode = code;
        task.updateTime = System.currentTimeMillis();
        AiSummary.enqueueTask(task, new NotifyFailedAction(task, code));

        return UnitValue.INSTANCE;
    }
}
