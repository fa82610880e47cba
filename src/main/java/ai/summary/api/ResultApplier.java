/*
 * Submits the captured task to AiSummary with the captured option when invoked; the delivered
 * argument is cast first, so a value that is not an entity throws ClassCastException before
 * anything is submitted.
 */
package ai.summary.api;

import android.os.Handler;

import app.summary.SummaryTaskEntity;

import core.UnitValue;

import functions.OneArgFunction;

public final class ResultApplier implements OneArgFunction {
    public final SummaryTaskEntity task;
    public final String option;

    public ResultApplier(SummaryTaskEntity task, String option) {
        this.task = task;
        this.option = option;
    }

    @Override
    public Object invoke(Object o) {
        SummaryTaskEntity result = (SummaryTaskEntity) o;
        Handler mainHandler = AiSummary.mainHandler;
        AiSummary.submitTask(task, option);
        return UnitValue.INSTANCE;
    }
}
