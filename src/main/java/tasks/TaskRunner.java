package tasks;

/**
 * Runs work on its task thread.
 */
public interface TaskRunner {
    void executeOnTaskThread(Runnable runnable);
}
