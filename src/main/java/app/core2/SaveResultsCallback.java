/*
 * On any response, whatever the status, queues task 11 with the stored items on the consumption
 * manager's executor, then parses the body as a consumption response for key. The task is queued
 * first, so a JSONException caught afterwards cannot undo it; errors are ignored.
 */
package app.core2;

import app.audio4.SpeechConsumptionManager;
import app.net.JsonListener;
import app.task.TaskRunnable;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;

public final class SaveResultsCallback implements JsonListener {
    public final List items;
    public final String key;

    public SaveResultsCallback(List items, String key) {
        this.items = items;
        this.key = key;
    }

    @Override
    public void onResponse(int code, String body) {
        try {
            SpeechConsumptionManager manager = SpeechConsumptionManager.getInstance();
            List items = this.items;
            ((Executor) manager.executor).execute(new TaskRunnable(11, manager, items));
            SpeechConsumptionManager.getInstance().parseConsumptionResponse(key, body);
        } catch (JSONException e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    @Override
    public void onError(int status, String message) {
    }
}
