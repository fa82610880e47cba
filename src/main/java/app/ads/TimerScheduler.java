/*
 * Two operations, start and stop, each taking a long delay and a continuation and returning an
 * Object.
 */
package app.ads;

public interface TimerScheduler {
    Object scheduleStart(long delay, qm.f_2 continuation);

    Object scheduleStop(long delay, qm.f_2 continuation);
}
