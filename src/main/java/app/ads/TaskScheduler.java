/*
 * Contract to schedule a Runnable along with a long value, and to cancel.
 */
package app.ads;

public interface TaskScheduler {
    void cancel();

    void schedule(Runnable runnable, long j);
}
