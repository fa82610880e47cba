/*
 * Runs RecordTasks as network requests, with at most config.limit tasks running at once.
 * startPending takes tasks from the inherited sorted list whose retryCount is still 0, marks them
 * 1, publishes the change and hands them to the subclass's startTask. The subclass then calls
 * enqueueRequest. That call records the request id in two maps, so a response can be traced back
 * to its task and a cancel can find its request. finishTask stores the outcome value, frees the
 * slot, publishes again and starts the next waiting tasks.
 */
package app.onlinetask;

import app.config.EncryptedResponseHandler;
import app.config.ResponseCallback;
import app.billing4.BillingRouteHelper;
import app.net.OkHttpRequester;
import request.config.RequestConfig;
import request.config.RequestParser;
import app.task3.RecordTask;

import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.Call;

public abstract class AbstractTaskQueue extends TaskManagerBase {

    /**
     * Task id to RecordTask for every task started and not yet finished or cancelled. Its size is
     * what gets compared with config.limit.
     */
    public final HashMap runningTasks = new HashMap();

    public final RequestConfig config;
    public final RequestParser requestBuilder;
    public final BillingRouteHelper httpRunner;

    /**
     * Request id (Integer) to task id. Response handlers use it to find the task.
     */
    public final HashMap idToTaskId;
    /**
     * Task id to request id, the reverse of idToTaskId. A key here means the task already has a
     * request in flight.
     */
    public final HashMap taskToRequestId;

    public AbstractTaskQueue(RequestConfig config) {
        this.config = config;
        this.requestBuilder = config.requestParser;
        this.httpRunner = new BillingRouteHelper(config.tag, config.label);
        this.idToTaskId = new HashMap();
        this.taskToRequestId = new HashMap();
    }

    @Override
    public final void startPending() {
        // No free slot, so nothing starts. For example, with limit 2 and two running tasks, the
        // call returns at once.
        if (runningTasks.size() >= config.limit) {
            return;
        }

        for (int i = 0; i < tasks.size(); ++i) {
            RecordTask task = (RecordTask) tasks.get(i);
            // Only tasks still at 0 are started. Tasks already at 1 or at a finished value stay in
            // the list but are skipped.
            if (task.retryCount == 0) {
                runningTasks.put(task.taskId, task);
                task.retryCount = 1;

                // Listeners see the change to 1 before startTask enqueues the request.
                dispatchTask(task);

                startTask(task);

                // The limit is checked again after each start. With limit 3 and one task running,
                // at most two more are started in this pass.
                if (runningTasks.size() >= config.limit) {
                    return;
                }
            }
        }
    }

    public abstract void startTask(RecordTask task);

    @Override
    public final void cancelTask(RecordTask task) {
        // Drops the task from the running set and from both request maps. The task itself stays in
        // tasks with its current retryCount, and no dispatch is made.
        runningTasks.remove(task.taskId);
        Integer requestId = (Integer) this.taskToRequestId.remove(task.taskId);
        if (requestId != null) {
            this.idToTaskId.remove(requestId);
            int id = requestId;
            // If the requester still holds a Call for this request id, the call is cancelled and
            // its call and callback entries are removed.
            OkHttpRequester requester = OkHttpRequester.getInstance();
            Call call = (Call) requester.getCalls().get(id);
            if (call != null) {
                call.cancel();
                requester.getCalls().remove(id);
                requester.getCallbacks().remove(id);
            }
        }

    }

    public final RecordTask findTask(String taskId) {
        return (RecordTask) runningTasks.get(taskId);
    }

    /**
     * Stores index as the task's retryCount. An id that is not running is ignored, so a second
     * finish for the same task does nothing.
     */
    public final void finishTask(int index, String taskId) {
        RecordTask task = (RecordTask) runningTasks.get(taskId);
        if (task != null) {
            task.retryCount = index;
            runningTasks.remove(taskId);

            dispatchTask(task);

            // The freed slot lets the next waiting task start right away.
            startPending();
        }
    }

    public final void enqueueRequest(RecordTask task, ResponseCallback callback) {
        TreeMap params = this.requestBuilder.parseMap(task);

        int requestId;
        // With format 1 the helper builds and signs the request itself. Otherwise the nonce and
        // timestamp are added to params first, so they are present when the signature is appended.
        // The params are then sent as a multipart request whose response passes through
        // EncryptedResponseHandler before reaching the callback.
        if (1 == this.config.format) {
            requestId = this.httpRunner.requestSigned(this.requestBuilder.parseName(task), params, callback);
        } else {
            String url = this.requestBuilder.parseName(task);
            BillingRouteHelper.addNonceAndTimestamp(params);
            this.httpRunner.appendSignature(params);
            requestId = OkHttpRequester.getInstance().enqueueMultipart(url, params, null,
                    new EncryptedResponseHandler(callback, (String) this.httpRunner.sink));
        }

        // Both directions are recorded under the id returned by the requester.
        idToTaskId.put(requestId, task.taskId);
        taskToRequestId.put(task.taskId, requestId);
    }
}
