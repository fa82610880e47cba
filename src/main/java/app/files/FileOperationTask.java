/*
 * Background work supplier with two kinds, fixed by whichever constructor is used. Kind 0, for
 * FilesFragment, clears the selection, replaces pendingIds and prepares each audio item in the
 * payload list, then returns TRUE. Kind 1, for PlayerFragment, moves a recording out of the temp
 * directory into the public music directory when it can, puts the item at the top of AudioManager2
 * and saves it, then posts the payload as a Runnable to the UI thread while the activity is alive.
 */
package app.files;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads.ExportTask;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import functions.ResultSupplier;
import app.recorder.ui.BasePlayerFragment;
import app.recorder.ui.PlayerFragment;
import app.util2.AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class FileOperationTask implements ResultSupplier {
    /**
     * 0 selects the file-preparation branch; any other value selects the player-save branch.
     */
    public final int kind;
    public final BaseFragment target;
    public final Object payload;    // ArrayList<AudioRecordItem> / Runnable
    public final Activity activity;

    public FileOperationTask(FilesFragment target, ArrayList payload, FragmentActivity activity) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.activity = activity;
    }

    public FileOperationTask(PlayerFragment target, FragmentActivity activity, ExportTask payload) {
        this.kind = 1;
        this.target = target;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        BaseFragment target = this.target;
        int kind = this.kind;
        Activity activity = this.activity;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                FilesFragment owner = (FilesFragment) target;
                ArrayList items = (ArrayList) payload;
                owner.selectedItems.clear();
                // The list is replaced rather than cleared, so a list read from pendingIds earlier
                // keeps its old contents.
                owner.pendingIds = new ArrayList();
                for (int i = 0; i < items.size(); i++) {
                    AudioRecordItem item = (AudioRecordItem) items.get(i);
                    owner.prepareAudioFile(activity, item);
                }
                return Boolean.TRUE;
            }
            default: {
                BasePlayerFragment owner = (PlayerFragment) target;
                Runnable onDone = (Runnable) payload;
                int mode = PlayerFragment.DEFAULT_MODE;
                AudioRecordItem audio = owner.audio;
                String outputPath = audio.audio.getPath();
                File tempDir = AppUtils.getTempDir();
                if (tempDir != null) {
                    if (tempDir.exists()) {
                        // Only a path inside the temp directory is moved. For example, with
                        // tempDir at /x/tmp, a recording at /x/tmp/a.m4a is copied to a.m4a in the
                        // music directory.
                        if (outputPath.startsWith(tempDir.getAbsolutePath())) {
                            String fileName = new File(outputPath).getName();
                            File musicDir = AppUtils.getPublicMusicDir();
                            File targetFile;
                            // The music directory is created if it is missing; if that fails, the
                            // recording stays where it is.
                            if (musicDir.exists() || musicDir.mkdirs()) {
                                targetFile = new File(musicDir, fileName);
                            } else {
                                targetFile = null;
                            }
                            // The item's path is switched only when copyRecursively reports
                            // success, so a failed copy keeps the temp path.
                            if (targetFile != null &&
                                    AppUtils.copyRecursively(outputPath,
                                            targetFile.getAbsolutePath(), true, false, false)) {
                                // copy succeeded
                                audio.updatePath(targetFile.getAbsolutePath());
                                audio.oldPath = null;
                            }
                        }
                    }
                }
                // These run whether or not the file was moved, so the item is listed and saved
                // with whatever its path is now.
                AudioManager2.getInstance().addToTop(audio);
                AudioManager2.getInstance().saveAudio(audio.audio);
                // The callback is posted only while the activity is neither destroyed nor
                // finishing.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    activity.runOnUiThread(new androidx.activity.d_2(onDone, 18));
                }
                return null;
            }
        }
    }


}
