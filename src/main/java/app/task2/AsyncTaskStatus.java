package app.task2;

/** Where a background load task is: not started, running, or finished (delivered or cancelled). */
public enum AsyncTaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
