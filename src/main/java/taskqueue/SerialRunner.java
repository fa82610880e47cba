package taskqueue;

import java.util.concurrent.Executor;

/** Runs queued tasks one after another on an executor, up to a limit (plain declaration of the members used). */
public abstract class SerialRunner {
    public final Object lock = new Object();
    public Executor executor;
    public Runnable drainTask;
    public int limit;

    /** Applies a changed limit; called under lock. */
    public abstract void applyLimit();
}
