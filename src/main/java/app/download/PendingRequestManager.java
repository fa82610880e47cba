/*
 * Base for request managers that track in-flight requests in pending, keyed by buildKey.
 * Subclasses create and start the request in createRequest. complete then removes the pending key
 * and, for each session tracking the app, sets the title, marks the file with index 3 and its
 * path, and redispatches the app task.
 */
package app.download;

import config.RefreshConfig;
import app.onlinetask.ThrottledTaskQueue;
import app.task3.RecordTask;
import app.task3.TaskRecord;
import app.stream.PairHolder;
import app.cloud.sync.SyncStateTracker;
import app.upload.Task2;
import app.fragment.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class PendingRequestManager extends SyncStateTracker {
    public final PairHolder fileStore;
    /**
     * Looked up by buildKey(appId, moduleName), and DownloadErrorHandler reads its values as
     * Task2. The completion and failure paths remove the key.
     */
    public final HashMap pending;
    public final RefreshConfig context;

    public PendingRequestManager(RefreshConfig context) {
        this.pending = new HashMap<>();
        this.context = context;
        this.fileStore = new PairHolder(context);
    }

    public static String buildKey(String appId, String moduleName) {
        return FragmentUtils.concatWith(appId, "_", moduleName);
    }

    public abstract Task2 createRequest(String appId, String moduleName, String fileName, String localPath, String hash, String uid);

    public final void complete(String appId, String moduleName, String title, String localPath) {
        String key = PendingRequestManager.buildKey(appId, moduleName);
        pending.remove(key);
        for (ThrottledTaskQueue session : (ArrayList<ThrottledTaskQueue>) (sessions)
        ) {
            if (session == null) continue;
            // Inside the loop this local pending is the session's activeTasks, not the manager's
            // pending map.
            HashMap pending = session.activeTasks;
            RecordTask appRecord = (RecordTask) pending.get(appId);
            if (appRecord == null) continue;
            appRecord.title = title;
            HashMap<String, TaskRecord> records = (HashMap<String, TaskRecord>) (session.runningItems);
            String key1 = ThrottledTaskQueue.joinKey(appId, moduleName);
            Object removed = records.remove(key1);
            TaskRecord file = ((TaskRecord) removed);
            if (file != null) {
                // Index 3 is the value the loop below requires of every record before retryCount
                // is set.
                file.index = 3;
                file.path = localPath;
            }
            // The app is dropped from activeTasks only once the session has no active file for it;
            // dispatchTask and startPending run either way.
            if (!session.hasActiveFile(appRecord)) {
                pending.remove(appId);

                Iterator iterator = appRecord.records.iterator();

                // The record task is set to 3 only when all of its records are at 3.
                do {
                    if (!iterator.hasNext()) {
                        appRecord.retryCount = 3;
                        break;
                    }
                } while (((TaskRecord) iterator.next()).index == 3);
            }
            session.dispatchTask(appRecord);
            session.startPending();
        }
    }
}
