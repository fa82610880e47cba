/*
 * Cancels the captured task through AiSummary when run; TaskFailedCallback enqueues it after
 * marking the task FAILED.
 */
package ai.summary.api;

import app.summary.SummaryTaskEntity;

import core.UnitValue;

import functions.ResultSupplier;

public final class NotifyFailedAction implements ResultSupplier {
    public final SummaryTaskEntity task;

    public NotifyFailedAction(SummaryTaskEntity task, int i) {
        this.task = task;
    }

    @Override
    public Object invoke() {
        AiSummary.cancelTask(task);
        return UnitValue.INSTANCE;
    }
}
