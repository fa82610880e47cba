/*
 * Looks up the stored task by id and marks it FAILED with the given error code and the current
 * time. It then upserts it in a transaction and returns the entity, or null when no row exists.
 * LogFailedAction receives the returned value.
 */
package ai.summary.api;

import android.os.Handler;

import app.summary.SummaryTaskEntity;

import com.evvivel.ai_summary.task.SummaryStatus;

import functions.ResultSupplier;

public final class MarkFailedAction implements ResultSupplier {
    public final String taskId;
    public final int errorCode;

    public MarkFailedAction(String taskId, int errorCode) {
        this.taskId = taskId;
        this.errorCode = errorCode;
    }

    @Override
    public Object invoke() {
        Handler mainHandler = AiSummary.mainHandler;
        SummaryTaskEntity task = AiSummary.getDatabase().findByTaskId(taskId);
        if (task != null) {
            task.status = SummaryStatus.FAILED.getCode();
            task.errorCode = errorCode;
            task.updateTime = System.currentTimeMillis();
            AiSummary.getDatabase().upsertInTransaction(task);
        }
        return task;
    }
}
