/*
 * Routes RecordTask objects to TaskManagerBase handlers, kept in handlers by state, and escalates
 * them along a fixed state chain. dispatch may escalate through redirect first, then resets
 * retries and record indexes and queues the task with its current state's handler. findByKey looks
 * tasks up in messagesByKey.
 */
package app.tracking;

import android.text.TextUtils;

import app.onlinetask.TaskManagerBase;
import app.task3.RecordTask;
import app.task3.TaskProgress;
import app.task3.TaskRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class MessageDispatcher {
    public int level = 1280;
    public final Object progress = new TaskProgress();
    public final Object entries = new ArrayList<>();
    public final Object messagesByKey = new HashMap<>();
    public Object handlerStore = new androidx.lifecycle.MutableLiveData();
    public final Serializable pendingList = new ArrayList<>();
    public final Serializable handlers = new HashMap<>();
    public final Object store = new androidx.lifecycle.MutableLiveData();
    public Object sourceKey;
    public Object pendingMessage;
    public Object extra;
    public Object payload;
    public Object messagesList;
    public Object mainThread;
    /** The table observer registry (app.dispatch.TaskRunnable2 kind 3, which nothing builds). */
    public Object registry;

    /**
     * True only for a task at the last state, 1280, that has also reached retryCount 3.
     */
    public static boolean isExhausted(RecordTask task) {
        return task != null && task.state == 1280 && task.retryCount == 3;
    }

    public final RecordTask findByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return (RecordTask) ((HashMap) this.messagesByKey).get(key);
    }

    public final boolean dispatch(RecordTask task) {
        boolean handled;
        // At retryCount 3 the task is escalated if possible. If redirect fails, the task falls
        // through with its count still at 3, so its records keep their indexes.
        if (task.retryCount == 3 && redirect(null, task)) {
            return true;
        }
        if (task.retryCount == 1) {
            task.retryCount = 0;
        }
        // A fresh attempt resets every record index to 0 except those already at 3.
        if (task.retryCount == 0) {
            Iterator<TaskRecord> it = ((ArrayList<TaskRecord>) task.records).iterator();
            while (it.hasNext()) {
                TaskRecord next = it.next();
                if (next.index != 3) {
                    next.index = 0;
                }
            }
        }
        // The int state is boxed to Integer for the lookup, so handler keys must be Integer, and a
        // missing handler yields false.
        TaskManagerBase manager = (TaskManagerBase) ((HashMap) this.handlers).get(task.state);
        if (manager != null) {
            manager.addTask(task);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Moves the task on to the next state (256 -> 512 -> 768 -> 1280) when allowed and a handler exists.
    public final boolean redirect(TaskManagerBase manager, RecordTask task) {
        int nextState = 0;
        int current = task.state;
        if (current != 256) {
            if (current == 512) {
                nextState = 768;
            } else if (current == 768) {
                nextState = 1280;
            }
        } else {
            nextState = 512;
        }
        // maxWidth caps escalation: a task at 512 with maxWidth 512 computes 768 and stops, while
        // maxWidth 1280 lets it reach 768. States outside the chain, including 1280, give 0 and
        // return false.
        if (nextState != 0 && nextState <= task.maxWidth) {
            TaskManagerBase nextManager = (TaskManagerBase) ((HashMap) this.handlers).get(nextState);
            if (nextManager != null) {
                if (manager != null) {
                    manager.tasks.remove(task);
                }
                task.retryCount = 0;
                task.state = nextState;
                nextManager.addTask(task);
                return true;
            }
            return false;
        }
        return false;
    }
}
