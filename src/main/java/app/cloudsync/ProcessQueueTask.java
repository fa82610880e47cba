/*
 * Drains CloudSync.taskQueue, dispatching each SyncTrigger by type to the matching CloudSync
 * method. A failure in one task is caught, and only for an UploadRecord does it set that audio's
 * state to 4, so later tasks still run. When the queue empties, or an error escapes the loop,
 * queueRunning is cleared first. processQueue is then called again if items are waiting, so work
 * added just as the drain finished is not left unprocessed.
 */
package app.cloudsync;

import java.util.concurrent.ConcurrentLinkedQueue;

import functions.ResultSupplier;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import core.UnitValue;

public final class ProcessQueueTask implements ResultSupplier {

    public final long enqueuedAtMs;

    public ProcessQueueTask(long enqueuedAtMs) {
        this.enqueuedAtMs = enqueuedAtMs;
    }

    @Override
    public final Object invoke() {
        // The latency is the time from constructing this task to the start of its execution.
        androidx.lifecycle.e1_2.i("CloudSync",
                "processQueue executorPicked latencyMs=" + (System.currentTimeMillis() - this.enqueuedAtMs));
        ConcurrentLinkedQueue taskQueue;
        drain: {
            try {
                while (true) {
                    taskQueue = CloudSync.taskQueue;
                    // The cast sits outside the per-task try, so a non-SyncTrigger element ends
                    // the drain through the outer catch.
                    SyncTrigger task = (SyncTrigger) taskQueue.poll();
                    if (task == null) {
                        break drain;
                    }
                    int remaining = taskQueue.size();
                    androidx.lifecycle.e1_2.i("CloudSync", "dequeue task=" + task + " remaining=" + remaining);
                    Lazy lazy = CloudSync.uploadExecutor;
                    Object result;
                    try {
                        if (task instanceof BootstrapSync) {
                            CloudSync.processBootstrapSync(((BootstrapSync) task).reason);
                        } else if (task instanceof IncrementalMerge) {
                            // The flag is reset before the merge, so it is cleared even if
                            // processIncrementalMerge throws.
                            CloudSync.incrementalQueued.set(false);
                            CloudSync.processIncrementalMerge(((IncrementalMerge) task).reason);
                        } else if (task instanceof UploadRecord) {
                            CloudSync.processUpload(((UploadRecord) task).audioId, ((UploadRecord) task).reason, true, null);
                        } else {
                            // A trigger of any other type throws NoWhenBranchMatchedException,
                            // which the per-task catch records as a failure.
                            if (!(task instanceof ProcessOps)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            ActiveContextResult contextResult = CloudSync.resolveActiveContext();
                            ProcessOps retry = ProcessOps.INSTANCE;
                            ActiveContext ctx = contextResult.getContext();
                            // Without an active context, pending ops are passed to retryLater with
                            // the failure reason instead of being drained.
                            if (ctx == null) {
                                CloudSync.retryLater(retry, contextResult.getFailure());
                            } else {
                                CloudSync.markTaskQueued(CloudSync.taskKey(retry));
                                CloudSync.drainPendingOps(ctx);
                            }
                        }
                        result = UnitValue.INSTANCE;
                    } catch (Throwable t) {
                        result = t;
                    }
                    // Failures of other task types are caught and go no further; only UploadRecord
                    // marks its audio with state 4 and the task's reason.
                    if (result instanceof Throwable) {
                        task.toString();
                        if (task instanceof UploadRecord) {
                            Lazy failedLazy = CloudSync.uploadExecutor;
                            CloudSync.updateAudioState(4, ((UploadRecord) task).audioId, "task_failed:" + ((UploadRecord) task).reason);
                        }
                    }
                }
            } catch (Throwable t) {
                // The flag is still cleared and remaining work rescheduled before the error is
                // rethrown, so the queue is not left marked as running.
                CloudSync.queueRunning.set(false);
                if (!CloudSync.taskQueue.isEmpty()) {
                    Lazy lazy = CloudSync.uploadExecutor;
                    CloudSync.processQueue();
                }
                throw t;
            }
        }
        // Clearing queueRunning before the emptiness check means an item added after poll()
        // returned null still starts a new run here.
        CloudSync.queueRunning.set(false);
        if (!taskQueue.isEmpty()) {
            Lazy lazy = CloudSync.uploadExecutor;
            CloudSync.processQueue();
        }
        return null;
    }
}
