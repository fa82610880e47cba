/*
 * Creates daemon threads whose names are built from the "cloudsync-stt-" prefix and a shared
 * counter.
 */
package app.cloudsync;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;

    public NamedThreadFactory(AtomicInteger atomicInteger) {
        this.counter = atomicInteger;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The counter is incremented before use, so a counter starting at 0 numbers the first
        // thread 1. Daemon threads do not keep the JVM alive.
        Thread thread = new Thread(runnable, androidx.fragment.app.y_2.k("cloudsync-stt-", this.counter.incrementAndGet()));
        thread.setDaemon(true);
        return thread;
    }
}
