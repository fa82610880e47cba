package app.model.download;

import com.google.android.gms.tasks.OnFailureListener;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import app.audio4.EventLogger;

/**
 * OnFailureListener attached to fetch() for one pack. Removes the pack from the active set and,
 * unless the mode is in state 0, bumps its attempt counter, logs the failure and schedules a
 * retry check.
 */
public final class AssetPackFetchFailureListener implements OnFailureListener {
    public final ModelDownloader2 manager;
    public final String packId;

    public AssetPackFetchFailureListener(ModelDownloader2 manager, String packId) {
        this.manager = manager;
        this.packId = packId;
    }

    @Override
    public void onFailure(Exception exception) {
        ModelDownloader2 manager = this.manager;
        String packId = this.packId;

        // The pack leaves the active set even when state 0 skips the rest, so a later fetch can
        // start again.
        manager.activeDownloads.remove(packId);
        RecognizerMode mode = (RecognizerMode) manager.modes.get(packId);

        if (mode == null || mode.getState() != 0) {
            // The counter only grows for packs that already have an entry. A failure never creates
            // one.
            if (manager.padAttempts.containsKey(packId)) {
                manager.padAttempts.put(packId, ((Integer) manager.padAttempts.get(packId)) + 1);
            }
            if (mode != null) {
                // The start time is removed, so a later failure without a new start reports 0
                // seconds.
                Long startMs = (Long) manager.startTimes.remove(packId);
                int durationSec = startMs != null ? (int) ((System.currentTimeMillis() - startMs) / 1000L) : 0;
                String title = mode.getTitle();
                String errorClass = exception != null ? exception.getClass().getSimpleName() : "fetch_task_failed";
                // Asset-pack fetch failures are always logged with code -50 and the exception's
                // class name.
                EventLogger.getInstance().logModelDownloadFailure(durationSec, -50, title, "assetpack", errorClass);
            }
            manager.scheduleRetryCheck();
        }
    }
}
