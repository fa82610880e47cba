/*
 * Applies a status update for one task to every session of this tracker, and can carry it on to a
 * linked task held by another tracker. In each session the task is found by id and given retry
 * count 5 and the status, and its running item (keyed by task id and title) is dropped. If the
 * session still reports an active file for the task, each enabled pending request for its records
 * is paused and disabled. The linked task named by that request's holder is then advanced in the
 * other tracker's sessions. Otherwise the task is removed, dispatched and pending work is started.
 */
package app.cloud.sync;

import app.download.PendingRequestManager;
import app.download.TripleHolder;
import app.onlinetask.ThrottledTaskQueue;
import app.task3.RecordTask;
import app.task3.TaskRecord;
import app.tracking.MessageDispatcher;
import app.upload.Task2;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SyncStateTracker {

    /**
     * May hold null entries; every loop here skips them.
     */
    public final ArrayList<ThrottledTaskQueue> sessions = new ArrayList<>();

    public MessageDispatcher handler;

    public final void updateState(int status, String taskId, String title) {
        for (ThrottledTaskQueue session : sessions) {
            if (session == null) {
                continue;
            }
            RecordTask task = (RecordTask) session.activeTasks.get(taskId);
            if (task == null) {
                continue;
            }
            if (task.retryCount != 5) {
                task.retryCount = 5;
            }
            // Because the item is removed, a repeated call finds nothing here, so the index is set
            // at most once per running item.
            TaskRecord item = (TaskRecord) session.runningItems.remove(ThrottledTaskQueue.joinKey(taskId, title));
            if (item != null) {
                item.index = 5;
            }
            task.count = status;
            if (session.hasActiveFile(task)) {
                for (TaskRecord record : (ArrayList<TaskRecord>) task.records) {
                    String label = record.label;
                    PendingRequestManager manager = (PendingRequestManager) session.registry;
                    Task2 request = (Task2) manager.pending.get(PendingRequestManager.buildKey(task.taskId, label));
                    // Disabling after pausing makes a repeated update skip this request, so its
                    // linked task is advanced at most once through it.
                    if (request == null || !request.getEnabled()) {
                        continue;
                    }
                    request.pause();
                    request.setEnabled(false);
                    {
                        TripleHolder tuple = request.getHolder();
                        if (tuple != null) {
                            // The holder's first slot is a PendingRequestManager, used as a
                            // tracker whose sessions are searched; the second and third slots give
                            // the linked task id and title.
                            SyncStateTracker tracker = (PendingRequestManager) tuple.first;
                            String otherTaskId = (String) tuple.second;
                            String otherTitle = (String) tuple.third;
                            ArrayList<ThrottledTaskQueue> otherSessions = tracker.sessions;
                            for (ThrottledTaskQueue otherSession : otherSessions) {
                                if (otherSession == null) {
                                    continue;
                                }
                                HashMap<String, RecordTask> tasks = otherSession.activeTasks;
                                {
                                    RecordTask task1 = tasks.get(otherTaskId);
                                    if (task1 == null) {
                                        continue;
                                    }
                                    // Only a count of 1 moves to 2; any other value is kept.
                                    if (task1.retryCount == 1) {
                                        task1.retryCount = 2;
                                    }
                                    {
                                        TaskRecord item1 = (TaskRecord) otherSession.runningItems.remove(
                                                ThrottledTaskQueue.joinKey(otherTaskId, otherTitle));
                                        if (item1 != null) {
                                            item1.index = 2;
                                        }
                                        // The linked task leaves activeTasks only once its session
                                        // reports no active file for it.
                                        if (!otherSession.hasActiveFile(task1)) {
                                            otherSession.activeTasks.remove(otherTaskId);
                                            otherSession.dispatchTask(task1);
                                            otherSession.startPending();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // No active file remains, so the task is retired at once and the session is told
                // to start pending work.
                session.activeTasks.remove(taskId);
                session.dispatchTask(task);
                session.startPending();
            }
        }
    }
}
