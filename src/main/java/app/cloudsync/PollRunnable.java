/*
 * Enqueues an incremental sync labelled "poll" on each run, then reposts itself on the main
 * handler, forming a repeating loop.
 */
package app.cloudsync;

import kotlin.Lazy;

public final class PollRunnable implements Runnable {
    public PollRunnable() {
    }

    @Override
    public final void run() {
        Lazy lazy = CloudSync.uploadExecutor;
        CloudSync.enqueueIncrementalTask("poll");
        long interval = CloudSync.pollIntervalSec;
        // poll at most once a minute
        long delayMs = (interval < 60L ? 60L : interval) * 1000L;
        // Example: an interval of 30 s is raised to 60000 ms, while 120 s gives 120000 ms.
        CloudSync.mainHandler.postDelayed(this, delayMs);
    }
}
