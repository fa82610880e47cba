/*
 * Thread factory for the backup writer's executor: each thread is named interrupt-backup-writer
 * and marked as a daemon, so it does not keep the JVM from exiting.
 */
package audio.convert;

import java.util.concurrent.ThreadFactory;

public final class BackupThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "interrupt-backup-writer");
        thread.setDaemon(true);
        return thread;
    }
}
