/*
 * Handles a failed transfer for one app/module pair. The error code comes from
 * RestStorageException, or is -13000 for any other exception. For code 2400 with an entry still in
 * pending, the entry is dropped and the file is rescheduled in the first non-null session if that
 * session still tracks both the app and the file. Otherwise, and for every other code, the entry
 * is removed and updateState reports the code.
 */
package app.download;

import com.google.android.gms.tasks.OnFailureListener;
import com.evvivel.task.httprest.rest.RestStorageException;

import app.onlinetask.ThrottledTaskQueue;
import app.task3.RecordTask;
import app.task3.TaskRecord;
import app.upload.Task2;

import java.util.ArrayList;
import java.util.HashMap;

public final class DownloadErrorHandler implements OnFailureListener {
    public final PendingRequestManager manager;
    public final String appId;
    public final String moduleName;

    public DownloadErrorHandler(PendingRequestManager manager, String appId, String moduleName) {
        this.manager = manager;
        this.appId = appId;
        this.moduleName = moduleName;
    }

    @Override
    public void onFailure(Exception e) {
        PendingRequestManager mgr = this.manager;

        int error;
        if (e instanceof RestStorageException) {
            error = ((RestStorageException) e).getErrorCode();
        } else {
            error = -13000;
        }

        HashMap pending = mgr.pending;
        String appId = this.appId;
        String moduleName = this.moduleName;
        if (2400 == error) {
            Task2 existingTask = (Task2) pending.get(PendingRequestManager.buildKey(appId, moduleName));
            // With code 2400 and no pending entry, nothing is removed or reported and the failure
            // is ignored.
            if (existingTask != null) {
                pending.remove(PendingRequestManager.buildKey(appId, moduleName));

                // Only the first non-null session is consulted for a retry.
                for (ThrottledTaskQueue session : (ArrayList<ThrottledTaskQueue>) mgr.sessions
                ) {
                    if (session == null) {
                        continue;
                    }
                    RecordTask appRecord = (RecordTask) session.activeTasks.get(appId);
                    if (appRecord != null) {

                        TaskRecord fileRecord = (TaskRecord) session.runningItems.get(ThrottledTaskQueue.joinKey(appId, moduleName));
                        if (fileRecord != null) {

                            session.scheduleFile(appRecord, fileRecord);
                            // Returning here skips updateState, so a rescheduled file is not
                            // reported as failed.
                            return;
                        }
                    }
                    // If the first non-null session lacks the app or the file, the search stops
                    // and the failure is reported below.
                    break;
                }
                mgr.updateState(error, appId, moduleName);
            }
        } else {
            pending.remove(PendingRequestManager.buildKey(appId, moduleName));
            mgr.updateState(error, appId, moduleName);
        }

    }
}
