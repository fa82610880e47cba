package app.bridge;

import com.google.common.util.concurrent.ListenableFuture;

import app.work.internal.WorkRunner;
import futures.SettableResult;

public final class StartWorkRunnable implements Runnable {
    public final Object work;
    public final Object future;
    public final Object completer;

    public StartWorkRunnable(Object work, SettableResult future, SettableResult completer) {
        super();
        this.work = work;
        this.future = future;
        this.completer = completer;
    }

    @Override
    public final void run() {
        Object completer = this.completer;
        Object work = this.work;
        // Blocks until the first future completes. Its failure, a failing startWork or any other
        // throwable goes to the completer instead.
        try {
            ((ListenableFuture) this.future).get();
            androidx.work.q_2.c().a(WorkRunner.TAG, String.format("Starting work for %s", ((WorkRunner) work).workSpec.workerClassName));
            ((WorkRunner) work).innerFuture = ((WorkRunner) work).worker.startWork();
            ((SettableResult) completer).setFuture(((WorkRunner) work).innerFuture);
        }
        catch (Throwable e) {
            ((SettableResult) completer).setException(e);
        }
    }
}
