package app.ads;

import app.model.download.ModelDownloader2;

import com.solvavan.superrecorder.activity.HomeActivity;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class DurationRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DurationRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                // 5.5 s after a network change: the next change may schedule a check again, and
                // the packs' state is shown anew for the current network.
                ModelDownloader2 downloader = (ModelDownloader2) target;
                downloader.paused = false;
                downloader.notifyStateChanged();
                return;
            }
            case 18: {
                // A permission was granted: a record request the missing microphone permission
                // stopped is started again.
                HomeActivity activity = (HomeActivity) target;
                if (activity.permissionDenied) {
                    activity.permissionDenied = false;
                    activity.requestRecordPermissionsAndStart(-1);
                }
                return;
            }
            default:
                // 16 (speech stream timer reset), 19 (summary share dialog), 20 (speech-to-text
                // confirm dialog), 21 (tags changed) and 22 (database not ready) have nothing more
                // to do here.
                return;
        }
    }
}
