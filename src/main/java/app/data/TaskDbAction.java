/*
 * Runs one of two deferred actions, chosen by kind, when invoke is called. Kind 0 deletes a task's
 * row from the "oline_tt" table. Any other kind starts a BqGateway flow for a language setting.
 * The two Object fields are cast to different types depending on kind, so callers must pair each
 * kind with matching arguments.
 */
package app.data;

import android.content.Context;

import app.analytics.BqGateway;
import app.task3.RecordTask;
import app.tracking.MessageDispatcher;

import java.lang.ref.SoftReference;

import functions.ResultSupplier;

import database.TaskDatabase;

public final class TaskDbAction implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskDbAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects (MessageDispatcher, RecordTask). Every other value expects (String
        // language, String net type).
        switch (kind) {
            case 0: {
                MessageDispatcher dispatcher = (MessageDispatcher) first;
                RecordTask task = (RecordTask) second;
                androidx.localbroadcastmanager.content.b_2 mgr =
                        (androidx.localbroadcastmanager.content.b_2) dispatcher.pendingMessage;
                if (mgr != null) {
                    // The context is held through a SoftReference and may already be cleared. In
                    // that case nothing is deleted and null is returned.
                    Context context = (Context) ((SoftReference) mgr.c).get();
                    if (context != null) {
                        androidx.localbroadcastmanager.content.b_2.a();
                        if (task != null) {
                            // Deletes only rows whose tid equals the task's taskId. A null task
                            // skips the delete.
                            TaskDatabase.getInstance(context).getWritableDatabase().delete("oline_tt", "tid = ?", new String[]{task.taskId});
                        }
                    }
                }
                return null;
            }
            default: {
                String key = (String) first;
                // Returns whatever startFlow returns. The bundle carries the language key and the
                // network type taken from second.
                return BqGateway.startFlow(
                    "offline_model_download",
                    "offline_model_download_flow",
                    "sttLanguage",
                    "settings",
                    null,
                    BqGateway.bundleOf("language", key, "net_type", (String) second));
            }
        }
    }
}
