/*
 * Forwards task changes to FileSttFragment only for its currentTask, and moves the work to the UI
 * thread through a TaskDispatcher.
 */
package app.recorder.ui;

import android.app.Activity;

import app.ads.TaskDispatcher;
import app.data.TaskCallback;
import app.task3.RecordTask;

public final class ItemUpdateListener implements TaskCallback {
    
    public final FileSttFragment owner;
    
    public ItemUpdateListener(FileSttFragment fileSttFragment) {
        this.owner = fileSttFragment;
    }
    
    @Override
    public final void onTaskChanged(RecordTask task) {
        FileSttFragment fileSttFragment = this.owner;
        RecordTask recordTask = fileSttFragment.currentTask;
        // Tasks with another id, and any update while no task is current, are ignored.
        if (recordTask != null && recordTask.taskId.equals(task.taskId)) {
            Activity activity = fileSttFragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(new TaskDispatcher(14, fileSttFragment, task));
            }
        }
    }
}
