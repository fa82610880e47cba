/*
 * Runnable that ListUpdateTask takes as its callback. When run, it posts a RefreshItemTask with
 * the resolver, session id, mode and list to MainThread's handler, so the refresh runs on that
 * handler's thread rather than the caller's.
 */
package app.core2;

import app.net.MainThread;

import java.util.List;

public final class PostUpdateRunnable implements Runnable {

    public final CloudSttPathResolver resolver;
    public final String sessionId;
    public final int mode;
    public final List list;

    public PostUpdateRunnable(CloudSttPathResolver resolver, String sessionId, int mode, List list) {
        this.resolver = resolver;
        this.sessionId = sessionId;
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final void run() {
        CloudSttPathResolver resolver = this.resolver;
        MainThread.getHandler().post(new RefreshItemTask(resolver, this.sessionId, this.mode, this.list));
    }
}
