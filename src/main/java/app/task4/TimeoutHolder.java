package app.task4;

import android.os.Handler;
import android.os.Looper;

import app.core2.DataCursor;
import tasks.ActivityTask;

/**
 * Holds the token refresh state for a {@link DataCursor}: the remaining
 * retries, the main-thread handler and the scheduled refresh task.
 */
public final class TimeoutHolder {
    public DataCursor callback;
    public int retriesLeft;
    public final Handler handler;
    public final ActivityTask timeoutTask;

    public TimeoutHolder() {
        // Three retries before a refresh failure is reported.
        retriesLeft = 3;
        // Bound to the main looper, so the holder can be built on any thread.
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = new ActivityTask(this, 16);
    }
}
