/*
 * Downloads each task's files as separate jobs, with at most maxConcurrent files started. A
 * TaskRecord's index marks it 0 waiting, 1 started or 3 done. startPending starts waiting files,
 * publishes each touched task, and publishes a task as finished (retryCount 3) once all its
 * records are 3. Jobs are Task2 objects held in the registry's pending map under buildKey.
 * runningItems counts started files under joinKey. The registry must be a PendingRequestManager,
 * because cancelTask and scheduleFile cast it.
 */
package app.onlinetask;

import app.cloud.sync.SyncStateTracker;
import app.data.TaskFormatter;
import app.download.DownloadErrorHandler;
import app.download.MetadataUpdateListener;
import app.download.PendingRequestManager;
import app.download.TripleHolder;
import app.fragment.utils.FragmentUtils;
import app.tracking.MessageDispatcher;
import app.task3.RecordTask;
import app.task3.TaskRecord;
import app.upload.Task2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ThrottledTaskQueue extends TaskManagerBase {

    public final SyncStateTracker registry;
    public final TaskFormatter pathResolver;

    public final int maxConcurrent;

    /**
     * Task id to task, for every task that has had a file started.
     */
    public final HashMap activeTasks = new HashMap();
    /**
     * "taskId_fileName" to TaskRecord. Its size is compared with maxConcurrent.
     */
    public final HashMap runningItems = new HashMap();

    public ThrottledTaskQueue(SyncStateTracker registry, TaskFormatter pathResolver, int maxConcurrent) {
        this.registry = registry;
        this.maxConcurrent = maxConcurrent;
        this.pathResolver = pathResolver;

        // The queue registers itself in the registry's sessions list at most once.
        ArrayList sessions = this.registry.sessions;
        if (!sessions.contains(this)) {
            sessions.add(this);
        }

    }

    // Starts pending files until the concurrency limit is reached.
    @Override
    public final void startPending() {
        if (runningItems.size() >= maxConcurrent) {
            return;
        }

        for (int i = 0; i < tasks.size(); i++) {
            RecordTask task = (RecordTask) tasks.get(i);
            boolean hasNext = false;
            int completedCount = 0;

            for (TaskRecord record : (ArrayList<TaskRecord>) task.records) {
                // Only waiting files start, and each is marked 1 before its job is scheduled.
                if (record.index == 0) {
                    hasNext = true;
                    activeTasks.put(task.taskId, task);
                    record.index = 1;
                    task.retryCount = 1;
                    scheduleFile(task, record);

                    // Stops mid-task once the limit is hit, leaving this task's later files at 0.
                    // With maxConcurrent 2, one file running, and a task holding three waiting
                    // files, one file starts and the other two wait.
                    if (runningItems.size() >= maxConcurrent) {
                        dispatchTask(task);
                        return;
                    }
                } else if (record.index == 3) {
                    completedCount++;
                }
            }

            // A task that is only partly finished, with files at 1 and none at 0, is skipped
            // without a dispatch.
            if (!hasNext) {
                // Nothing was started: the task ends once every file is in state 3.
                if (completedCount == task.records.size()) {
                    task.retryCount = 3;
                    dispatchTask(task);
                }
                continue;
            }

            // One dispatch per task, after all its waiting files were tried.
            dispatchTask(task);

            if (runningItems.size() >= maxConcurrent) {
                return;
            }
        }
    }

    @Override
    public final void cancelTask(RecordTask task) {
        // Cancels the pending job of each file that is not already cancelled. runningItems,
        // activeTasks and record indexes are left unchanged.
        for (TaskRecord record : (ArrayList<TaskRecord>) task.records) {
            String fileName = record.label;
            PendingRequestManager manager = (PendingRequestManager) registry;
            String key = PendingRequestManager.buildKey(task.taskId, fileName);
            Task2 job = (Task2) manager.pending.get(key);
            if (job != null && !job.getCanceled()) {
                job.cancel();
                job.setCanceled(true);
            }
        }
    }

    public final void scheduleFile(RecordTask task, TaskRecord record) {
        String taskId = task.taskId;
        String fileName = record.label;
        // The file counts toward the limit before any job exists, including when no job gets
        // created.
        runningItems.put(joinKey(taskId, fileName), record);

        String title = task.title;
        String url = record.path;
        String path = pathResolver.format2(task, record);

        String extra = record.extra;

        PendingRequestManager manager = (PendingRequestManager) registry;
        String key = PendingRequestManager.buildKey(taskId, fileName);
        HashMap jobs = manager.pending;
        Task2 job = (Task2) jobs.get(key);
        // An existing disabled job is resumed and enabled again. An enabled one is left running.
        if (job != null) {
            if (!job.getEnabled()) {
                Task2 existing = (Task2) jobs.get(PendingRequestManager.buildKey(taskId, fileName));
                if (existing != null && !existing.getEnabled()) {
                    existing.resume();
                    existing.setEnabled(true);
                }
            }
        } else {
            // The job gets the task title, the record's path as URL, the resolved local path and
            // the record's extra. A null result stores nothing.
            Task2 created = manager.createRequest(taskId, fileName, title, url, path, extra);
            if (created != null) {
                // The failure, success and holder handlers are all bound to the manager together
                // with this task id and file name.
                created.setOnFailureListener(new DownloadErrorHandler(manager, taskId, fileName));
                created.setUrlSuccessListener(new MetadataUpdateListener(manager, taskId, fileName));
                created.setHolder(new TripleHolder(manager, taskId, fileName));
                jobs.put(key, created);
            }
        }
    }

    /**
     * Example: "t1" and "a.txt" give "t1_a.txt".
     */
    public static String joinKey(String taskId, String fileName) {
        return taskId + "_" + fileName;
    }

    /**
     * True when any of the task's files is in runningItems.
     */
    public final boolean hasActiveFile(RecordTask task) {
        for (TaskRecord record : (ArrayList<TaskRecord>) task.records) {
            String key = joinKey(task.taskId, record.label);
            if (runningItems.containsKey(key)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The dispatcher is stored on the shared registry, not in this queue's inherited listener
     * field.
     */
    public final void setListener(MessageDispatcher listener) {
        registry.handler = listener;
    }

}
