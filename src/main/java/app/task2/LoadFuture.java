package app.task2;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/** The future a loader task's background call runs in (plain declaration: AsyncLoaderTask only creates it). */
public class LoadFuture extends FutureTask {
    public final AsyncLoaderTask task;

    public LoadFuture(AsyncLoaderTask task, Callable callable) {
        super(callable);
        this.task = task;
    }
}
