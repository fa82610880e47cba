/*
 * Queued work for one task, chosen by type. Type 0 submits the task with the value the AI
 * summary's metrics reporter currently holds; any other type announces the task change and
 * restarts polling.
 */
package ai.summary.api;

import android.os.Handler;

import app.summary.SummaryTaskEntity;

import app.util2.AppUtils;

import core.UnitValue;

import functions.ResultSupplier;

public final class TaskAction implements ResultSupplier {
    public final int type;
    public final SummaryTaskEntity task;

    public TaskAction(SummaryTaskEntity task, int i) {
        this.type = i;
        this.task = task;
    }

    @Override
    public Object invoke() {
        UnitValue result = UnitValue.INSTANCE;
        SummaryTaskEntity entity = task;
        switch (type) {
            case 0:
                Handler mainHandler = AiSummary.mainHandler;
                AiSummary.submitTask(entity, AppUtils.getAiSummary().metricsReporter.get());
                break;

            default:
                Handler mainHandler2 = AiSummary.mainHandler;
                AiSummary.notifyTaskChanged(entity);
                String id = entity.taskId;
                String key = entity.taskKey;
                // Cancelling first and resetting the attempt count to 0 makes the new poll start a
                // fresh count rather than continue an earlier one.
                AiSummary.cancelPoll(id);
                AiSummary.attemptCounts.put(id, 0);
                AiSummary.schedulePoll(id, key);
                break;
        }

        return result;
    }
}
