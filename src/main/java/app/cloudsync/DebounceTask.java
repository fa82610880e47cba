/*
 * Clears the scheduled-callback flag, then enqueues an incremental sync task labelled with the
 * pending reason.
 */
package app.cloudsync;

public final class DebounceTask implements Runnable {
    @Override
    public final void run() {
        CloudSync.callbackScheduled.set(false);
        kotlin.Lazy lazy = CloudSync.uploadExecutor;
        CloudSync.enqueueIncrementalTask("debounce_" + CloudSync.pendingCallbackReason);
    }
}
