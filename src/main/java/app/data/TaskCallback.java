/*
 * Callback that receives a RecordTask whenever that task has changed.
 */
package app.data;

import app.task3.RecordTask;

public interface TaskCallback {
    void onTaskChanged(RecordTask task);
}
