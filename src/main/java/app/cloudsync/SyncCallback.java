/*
 * Receives the progress and status events of a cloud sync run, from start through finish or
 * cancellation, plus messages and setting changes raised along the way.
 */
package app.cloudsync;

import app.audio.DispatchRunnable;

public interface SyncCallback {
    void onAutoSyncChanged(boolean enabled);

    void onCancelled();

    void onError(String message);

    void onFinished();

    void onFlagsChanged(String name, boolean first, boolean second);

    void onNotice(String message);

    void onRemoteResult(String name, com.applovin.impl.mediation.r_2 result, DispatchRunnable dispatchRunnable);

    void onStarted();

    void onWarning(String message);
}
