/*
 * Body of an AsyncLoaderTask's future: marks the task running, runs the worker's load at a changed
 * thread priority, and posts the result to the main thread exactly once per call.
 */
package app.task2;

import android.os.Binder;

import androidx.core.os.OperationCanceledException;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final AsyncLoaderTask task;

    public WorkerCallable(AsyncLoaderTask task) {
        super();
        this.task = task;
    }

    @Override
    public final Object call() {
        AsyncLoaderTask ths = this.task;
        ths.running.set(true);
        Object o = null;
        boolean postCalled = false;
        try {
            android.os.Process.setThreadPriority(10);
            ths.getClass();

            try {
                o = ths.worker.onLoadInBackground();
            } catch (OperationCanceledException e) {
                if (!ths.cancelled.get()) {
                    throw e;
                }
            }

            Binder.flushPendingCommands();
            postCalled = true;
            ths.postResult(o);
            return o;
        } finally {
            // On failure the task is marked cancelled and the result is still posted.
            if (!postCalled) {
                ths.cancelled.set(true);
                ths.postResult(o);
            }
        }
    }
}
