/*
 * Starts a WorkerWrapper's work only after a prerequisite future completes, and ties the completer
 * to the future that the worker's startWork returns.
 */
package app.bridge;

import com.google.common.util.concurrent.ListenableFuture;

import app.work.internal.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

public final class StartWorkRunnable implements Runnable {
    public final Object work;
    public final Object future;
    public final Object completer;

    public StartWorkRunnable(Object work, SettableFuture future, SettableFuture completer) {
        super();
        this.work = work;
        this.future = future;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Object completer = this.completer;
        Object work = this.work;
        // get blocks until the prerequisite finishes and throws if it failed or was cancelled; the
        // catch below then fails the completer instead of starting the worker.
        try {
            ((ListenableFuture) this.future).get();
            // Any Throwable from logging or startWork also lands in the catch, so the completer
            // always ends up set.
            androidx.work.Logger.get().debug(WorkerWrapper.TAG, String.format("Starting work for %s", ((WorkerWrapper) work).workSpec.workerClassName));
            ((WorkerWrapper) work).innerFuture = ((WorkerWrapper) work).worker.startWork();
            ((SettableFuture) completer).setFuture(((WorkerWrapper) work).innerFuture);
        }
        catch (Throwable e) {
            ((SettableFuture) completer).setException(e);
        }
    }
}
