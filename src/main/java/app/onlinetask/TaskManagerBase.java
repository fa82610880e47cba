/*
 * Base for the task queues: it holds the shared, sorted tasks list and publishes task changes.
 * addTask ignores a task already in the list by equals, re-sorts the list and lets the subclass
 * start work. dispatchTask posts the dispatcher's entries to its LiveData and calls every
 * registered TaskCallback. It then runs a BackgroundTask for the task. Without a listener,
 * dispatchTask does nothing.
 */
package app.onlinetask;

import androidx.lifecycle.MutableLiveData;

import app.data.BackgroundTask;
import app.data.TaskCallback;
import app.net.CallbackConstants;
import app.task3.RecordTask;
import app.tracking.MessageDispatcher;
import ai.summary.api.TaskListMapper;

import com.google.firebase.crashlytics.internal.common.i_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TaskManagerBase {
    public MessageDispatcher listener;
    public final ArrayList tasks = new ArrayList();

    public abstract void startPending();

    public abstract void cancelTask(RecordTask task);

    public final void addTask(RecordTask task) {
        if (!this.tasks.contains(task)) {
            this.tasks.add(task);
            // The list is re-sorted before startPending, so subclasses walk it in the comparator's
            // order.
            this.tasks.sort(new i_2(1));
            startPending();
        }
    }

    public final void dispatchTask(RecordTask task) {
        if (this.listener != null) {
            Serializable callbacks = this.listener.pendingList;
            Object taskList = this.listener.entries;
            // A task at retryCount 3 takes the finishing paths. Any other value posts the list and
            // notifies once.
            if (task.retryCount == 3) {
                // State 1280 drops the task from the queue before notifying.
                if (task.state == 1280) {
                    this.tasks.remove(task);
                    ((MutableLiveData) this.listener.handlerStore).postValue((List) taskList);
                    // Callbacks are iterated over a copy, so a callback can register or unregister
                    // others without breaking the loop.
                    Iterator iterator = (new ArrayList((List) callbacks)).iterator();

                    while (iterator.hasNext()) {
                        TaskCallback taskCallback = (TaskCallback) iterator.next();
                        taskCallback.onTaskChanged(task);
                    }
                } else {
                    // Callbacks hear about the task before redirect is asked. If redirect returns
                    // true, they are notified a second time after the list is posted.
                    Iterator iterator = (new ArrayList((List) callbacks)).iterator();

                    while (iterator.hasNext()) {
                        TaskCallback taskCallback = (TaskCallback) iterator.next();
                        taskCallback.onTaskChanged(task);
                    }

                    if (this.listener.redirect(this, task)) {
                        ((MutableLiveData) this.listener.handlerStore).postValue((List) taskList);
                        iterator = (new ArrayList((List) callbacks)).iterator();

                        while (iterator.hasNext()) {
                            TaskCallback callback = (TaskCallback) iterator.next();
                            callback.onTaskChanged(task);
                        }
                    } else {
                        ((MutableLiveData) this.listener.handlerStore).postValue((List) taskList);
                    }
                }
            } else {
                ((MutableLiveData) this.listener.handlerStore).postValue((List) taskList);
                // postValue hands the list to the main thread. Several posts before it runs
                // deliver only the last one.
                Iterator iterator = (new ArrayList((List) callbacks)).iterator();

                while (iterator.hasNext()) {
                    TaskCallback taskCallback = (TaskCallback) iterator.next();
                    taskCallback.onTaskChanged(task);
                }
            }

            // Runs after every dispatch that has a listener, whichever path was taken.
            CallbackConstants.INSTANCE.execute(new BackgroundTask(0, listener, task), new TaskListMapper(1));
        }
    }
}
