package app.task2;

/** A loader whose work runs on a background task (plain declaration of the members AsyncLoaderTask and its helpers call). */
public abstract class BackgroundLoader {
    /** Starts the task that is waiting to run, if any. */
    public abstract void executePendingTask();

    /** Does the load on the background thread and returns its result. */
    public abstract Object onLoadInBackground();

    /** Delivers the result of a task that was cancelled. */
    public abstract void dispatchOnCancelled(AsyncLoaderTask task, Object data);

    /** Delivers the result of a finished task. */
    public abstract void dispatchOnLoadComplete(AsyncLoaderTask task, Object data);
}
