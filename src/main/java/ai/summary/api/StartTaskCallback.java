/*
 * Restarts a loaded task. With no task key yet, it sets the task to CREATING and queues a
 * TaskAction that submits it. Otherwise it sets the task to RUNNING and queues a TaskSupplier of
 * type 1. In both branches the error code is cleared and the update time stamped before
 * enqueueing; a null entity is ignored.
 */
package ai.summary.api;

import android.os.Handler;

import app.summary.SummaryTaskEntity;

import app.task4.TaskSupplier;

import com.evvivel.ai_summary.task.SummaryStatus;

import core.UnitValue;

import functions.OneArgFunction;

public final class StartTaskCallback implements OneArgFunction {
    @Override
    public Object invoke(Object o) {
        SummaryTaskEntity task = (SummaryTaskEntity) o;
        if (task != null) {
            long currentTimeMillis = System.currentTimeMillis();
            String taskKey = task.taskKey;
            Handler mainHandler = AiSummary.mainHandler;
            if (taskKey == null || taskKey.length() == 0) {
                task.status = SummaryStatus.CREATING.getCode();
                task.errorCode = 0;
                task.updateTime = currentTimeMillis;
                AiSummary.enqueueTask(task, new TaskAction(task, 0));
            } else {
                task.status = SummaryStatus.RUNNING.getCode();
                task.errorCode = 0;
                task.updateTime = currentTimeMillis;
                AiSummary.enqueueTask(task, new TaskSupplier(task, 1));
            }
        }
        return UnitValue.INSTANCE;
    }
}
