/*
 * Runs a background load and reports it on the main thread: the constructor wraps a WorkerCallable
 * in a future, the callable runs the load and calls postResult, and a TaskMessageRunnable with
 * code 0 then chooses the cancel or completion callback and sets FINISHED.
 */
package app.task2;

import android.os.Handler;
import android.os.Looper;


import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncLoaderTask implements Runnable {
    public static Handler sHandler;
    public final LoadFuture future;
    public final BackgroundLoader worker;
    public boolean taskInvoked;
    public volatile AsyncTaskStatus status;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean running;

    public AsyncLoaderTask(BackgroundLoader worker) {
        this.worker = worker;
        this.status = AsyncTaskStatus.PENDING;
        this.cancelled = new AtomicBoolean();
        this.running = new AtomicBoolean();
        WorkerCallable callable = new WorkerCallable(this);
        this.future = new LoadFuture(this, callable);
    }

    @Override
    public final void run() {
        this.taskInvoked = false;
        this.worker.executePendingTask();
    }

    // Delivers the result on the main thread, creating the shared handler on first use.
    public final void postResult(Object result) {
        Handler handler;
        // The class lock ensures the handler is created once even when several tasks post results
        // at the same time.
        synchronized (AsyncLoaderTask.class) {
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper());
            }
            handler = sHandler;
        }
        
        handler.post(new TaskMessageRunnable(0, this, result));
    }
}
