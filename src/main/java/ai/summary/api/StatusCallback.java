/*
 * Handles a status reply for one task request, taking an integer code and a message. Codes 1, 2, 3
 * and 5 stop polling and pass MarkFailedAction and LogFailedAction to runAsync, which marks the
 * task FAILED with that code, then logs and cancels it. Code 4 and every other code schedule
 * another poll with the task key.
 */
package ai.summary.api;

import app.net.CallbackConstants;

import core.UnitValue;

import functions.FoldOperation;

public final class StatusCallback implements FoldOperation {
    public final String taskId;
    public final String taskKey;

    public StatusCallback(String taskId, String taskKey) {
        this.taskId = taskId;
        this.taskKey = taskKey;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int code = (int) o;
        String msg = (String) o2;

        String id = taskId;
        // The request id is dropped before branching, so it is removed whatever the code.
        AiSummary.requestIds.remove(id);

        if (code != 1 && code != 2 && code != 3) {
            String key = taskKey;
            if (code == 4) {
                AiSummary.schedulePoll(id, key);
            } else if (code == 5) {
                AiSummary.cancelPoll(id);
                CallbackConstants.INSTANCE.runAsync(new MarkFailedAction(id, code), new LogFailedAction(id, code));
            } else {
                AiSummary.schedulePoll(id, key);
            }
        } else {
            AiSummary.cancelPoll(id);
            CallbackConstants.INSTANCE.runAsync(new MarkFailedAction(id, code), new LogFailedAction(id, code));
        }
        return UnitValue.INSTANCE;
    }
}
