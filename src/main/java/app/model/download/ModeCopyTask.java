/*
 * Installs a pack fetched into baseDir by copying its title-named folder into the mode's model
 * directory, then records completion in memory, in preferences and in the event log. It returns
 * the Boolean copy result. On success it also clears the pack from the manager's order list and
 * from both attempt counters.
 */
package app.model.download;

import com.solvavan.superrecorder.dao.data.RecognizerMode;

import app.audio4.EventLogger;
import app.media.PrefsStore;
import app.util2.AppUtils;

import functions.ResultSupplier;

/**
 * Copies the pack from baseDir/<mode.getTitle()> into the mode's model directory unless it is
 * already installed there, then marks the mode as downloaded and logs the result.
 */
public final class ModeCopyTask implements ResultSupplier {
    public final ModelDownloader2 manager;
    public final RecognizerMode mode;
    public final String baseDir, packId, title;
    public final int durationSec;

    public ModeCopyTask(ModelDownloader2 manager, RecognizerMode mode, String baseDir, String packId, String title, int durationSec) {
        this.manager = manager;
        this.mode = mode;
        this.baseDir = baseDir;
        this.packId = packId;
        this.title = title;
        this.durationSec = durationSec;
    }

    @Override
    public Object invoke() {
        ModelDownloader2 manager = this.manager;
        String packId = this.packId;
        RecognizerMode mode = this.mode;
        String modelDirPath = ModelDownloader2.getModelDir(mode).getAbsolutePath();
        boolean copyOk = true;
        // The copy is skipped only when all three hold: state is already 5, the t check on the
        // model directory path passes, and the stored path equals that directory. Otherwise copyOk
        // becomes the copy result.
        if (mode.getState() != 5 || !com.google.android.gms.internal.measurement.a_2.t(modelDirPath)
                || !mode.getPath().equals(modelDirPath)) {
            copyOk = AppUtils.copyRecursively(this.baseDir + "/" + mode.getTitle(), modelDirPath, true, true, true);
        }
        String title = this.title;
        int durationSec = this.durationSec;
        if (copyOk) {
            manager.packOrder.remove(packId);
            mode.setPath(modelDirPath);
            mode.setState(5);
            PrefsStore.getInstance().setIntPref("stt_dm_st_" + packId, 5);
            manager.padAttempts.remove(packId);
            manager.qiniuAttempts.remove(packId);
            EventLogger.getInstance().logModelDownloadSuccess(durationSec, title, "assetpack");
        } else {
            // On failure the mode's state, path and counters stay unchanged, and the failure is
            // logged with code -30.
            EventLogger.getInstance().logModelDownloadFailure(durationSec, -30, title, "assetpack", "copy_failed");
        }
        return copyOk;
    }
}
