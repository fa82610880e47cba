/*
 * Takes the task entity that MarkFailedAction returns when StatusCallback hands both to runAsync.
 * For a found task it passes a FAILED line with the id and code to e1_2.i, then cancels the task
 * in AiSummary. A null entity, meaning no stored row, does nothing.
 */
package ai.summary.api;

import androidx.lifecycle.e1_2;

import app.summary.SummaryTaskEntity;

import core.UnitValue;

import functions.OneArgFunction;

public final class LogFailedAction implements OneArgFunction {
    public final String taskId;
    public final int errorCode;

    public LogFailedAction(String taskId, int errorCode) {
        this.taskId = taskId;
        this.errorCode = errorCode;
    }

    @Override
    public Object invoke(Object o) {
        SummaryTaskEntity task = (SummaryTaskEntity) o;
        if (task != null) {
            e1_2.i("AiSummary", "FAILED id=" + taskId + " code=" + errorCode);
            AiSummary.cancelTask(task);
        }
        return UnitValue.INSTANCE;
    }
}
