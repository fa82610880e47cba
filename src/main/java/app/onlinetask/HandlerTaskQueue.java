/*
 * Queue whose requests report back to a TaskListener. replaceFiles ends a request: it removes the
 * request id from the maps and from pendingMap, rebuilds the task's records from the given files
 * with one shared state, and finishes the task with value 3.
 */
package app.onlinetask;

import android.os.Handler;
import android.os.Looper;

import request.config.NamedValue;
import request.config.RequestConfig;
import app.task3.RecordTask;
import app.task3.TaskRecord;

import com.google.crypto.tink.prf.internal.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class HandlerTaskQueue extends AbstractTaskQueue {

    public final HashMap pendingMap;
    public final a_2 prfHelper;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int[] codes;

    public HandlerTaskQueue(RequestConfig config) {
        super(config);
        // The initial capacity matches the running limit.
        this.pendingMap = new HashMap(config.limit);
        this.prfHelper = config.prfKey;

        this.codes = config.requestParser.defaultFlags();
    }

    @Override
    public final void startTask(RecordTask task) {
        if (taskToRequestId.containsKey(task.taskId)) {
            return;
        }
        enqueueRequest(task, new TaskListener(HandlerTaskQueue.this));
    }

    public static void replaceFiles(HandlerTaskQueue queue, int requestId, List files, int state) {
        RecordTask task;

        // Removing the id first makes a repeat call for the same request id a no-op.
        String taskId = (String) queue.idToTaskId.remove(requestId);
        if (taskId == null) {
            task = null;
        } else {
            queue.pendingMap.remove(taskId);
            queue.taskToRequestId.remove(taskId);
            task = queue.findTask(taskId);
        }

        if (task != null) {
            ArrayList taskRecords = task.records;
            // The old records are replaced completely. Each file's name and value become a new
            // TaskRecord carrying the given state.
            taskRecords.clear();

            Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                NamedValue file = (NamedValue) iterator.next();
                taskRecords.add(new TaskRecord(state, file.name, file.value));
            }

            queue.finishTask(3, taskId);
        }
    }
}
