/*
 * Writes a list to the file that AppUtils.getIdFile(mode, sessionId) names, queues a cloud upload
 * for the session tagged stt_updated, then runs the optional callback; invoke returns null.
 */
package app.core2;

import app.cloudsync.CloudSync;
import functions.ResultSupplier;
import app.util2.AppUtils;

import discovery.DbCursorUtil;

import java.util.List;

public final class ListUpdateTask implements ResultSupplier {

    public final List list;
    public final String sessionId;
    public final int mode;
    public final Runnable callback;

    public ListUpdateTask(int mode, PostUpdateRunnable callback, String sessionId, List list) {
        this.list = list;
        this.sessionId = sessionId;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        List list = this.list;
        String sessionId = this.sessionId;
        int mode = this.mode;
        Runnable runnable = this.callback;
        // Other code that synchronizes on the same list cannot change it during the write, and the
        // lock is released before the upload is queued.
        synchronized (list) {
            DbCursorUtil.writeToFile(list, AppUtils.getIdFile(mode, sessionId), false);
        }
        CloudSync.enqueueUploadFromId(sessionId, "stt_updated");
        // The callback may be null, and when present it runs on the invoking thread only after the
        // upload has been queued.
        if (runnable != null) {
            runnable.run();
        }
        return null;
    }
}
