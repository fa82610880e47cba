/*
 * Reports a finished summary for a task entity loaded after success. It writes a line with the id,
 * summary length and file path, and converts the entity to a SummaryTask. It calls backfillSummary
 * once per global listener and once per listener registered on that task. Then it stops polling
 * and forgets the request id and the task's listeners; a null entity does nothing.
 */
package ai.summary.api;

import androidx.lifecycle.e1_2;

import app.aisummary.AiSummaryBridge;

import app.summary.SummaryTaskEntity;

import kotlin.collections.CollectionsKt;

import core.UnitValue;

import functions.OneArgFunction;

import java.util.List;
import java.util.Set;

public final class SuccessCallback implements OneArgFunction {
    public final String taskId;

    public SuccessCallback(String taskId, String summary) {
        this.taskId = taskId;
        this.summary = summary;
    }

    public final String summary;

    @Override
    public Object invoke(Object o) {
        SummaryTaskEntity task = (SummaryTaskEntity) o;
        if (task != null) {
            // summary must be non-null here, since its length is read.
            StringBuilder append = new StringBuilder().append("SUCCESS id=").append(taskId).append(" summaryLen=").append(summary.length()).append(" file=").append(task.summaryFilePath);
            e1_2.i("AiSummary", append.toString());
            SummaryTask taskInfo = AiSummary.toTaskInfo(task);
            Set listeners = AiSummary.listeners;
            for (AiSummaryBridge listener : (Iterable<AiSummaryBridge>) listeners) {
                AiSummaryBridge.backfillSummary(taskInfo);
            }
            Set taskListeners = (Set) AiSummary.taskListeners.get(task.taskId);

            if (taskListeners != null) {
                // Iterating a copy lets listeners change the registered set without disturbing
                // this loop.
                List taskListeners2 = CollectionsKt.toList(taskListeners);
                if (taskListeners2 != null) {
                    for (AiSummaryBridge taskListener : (List<AiSummaryBridge>) taskListeners2) {
                        AiSummaryBridge.backfillSummary(taskInfo);
                    }
                }
            }

            // Clean-up runs after notifying, so every listener is called before the task's
            // listener set is removed.
            String id = task.taskId;
            AiSummary.cancelPoll(id);
            AiSummary.requestIds.remove(id);
            AiSummary.taskListeners.remove(id);
        }

        return UnitValue.INSTANCE;
    }
}
