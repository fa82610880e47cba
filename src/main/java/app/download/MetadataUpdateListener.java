/*
 * On success, stores the response key on the matching running file in each session and dispatches
 * that app's task again. Unlike DownloadErrorHandler, it visits every non-null session that tracks
 * the app, not just the first one.
 */
package app.download;

import com.google.android.gms.tasks.OnSuccessListener;

import app.onlinetask.ThrottledTaskQueue;
import app.task3.RecordTask;
import app.task3.TaskRecord;
import app.cloud.sync.SyncStateTracker;
import app.upload.UploadResult2;

import java.util.ArrayList;
import java.util.HashMap;

public final class MetadataUpdateListener implements OnSuccessListener {
    public final PendingRequestManager manager;
    public final String appId;
    public final String moduleName;

    public MetadataUpdateListener(PendingRequestManager manager, String appId, String moduleName) {
        this.manager = manager;
        this.appId = appId;
        this.moduleName = moduleName;
    }

    @Override
    public void onSuccess(Object o) {
        UploadResult2 response = (UploadResult2) o;
        SyncStateTracker mgr = this.manager;

        String fileKey = response.key;
        for (ThrottledTaskQueue session : (ArrayList<ThrottledTaskQueue>) (mgr.sessions)
        ) {
            if (session == null) continue;

            HashMap pending = session.activeTasks;
            Object o2 = pending.get(this.appId);
            RecordTask task = (RecordTask) o2;
            if (task == null) continue;
            // A session is skipped when the app has no active task. When the app is tracked but
            // the file is not, no key is stored, yet the task is still dispatched.
            HashMap<String, TaskRecord> fileMap = (HashMap<String, TaskRecord>) session.runningItems;
            String key = ThrottledTaskQueue.joinKey(this.appId, this.moduleName);
            Object o1 = fileMap.get(key);
            TaskRecord file = ((TaskRecord) o1);
            if (file != null) {
                file.extra = fileKey;
            }
            session.dispatchTask(task);
        }
    }
}
