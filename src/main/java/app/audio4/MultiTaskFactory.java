/*
 * Runs one of three deferred tasks chosen by kind, casting first and second to types fixed by that
 * kind. Kind 0 restores a list of records into an AudioManager2. Kind 1 pushes an upload's
 * metadata to cloud storage and returns success as a boolean. Any other kind records an ad display
 * for a config key in SharedPreferences.
 */
package app.audio4;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.adapters.MediaUtils;
import app.cloudsync.ActiveContext;
import app.cloudsync.CloudSync;
import app.cloudsync.PreparedLocalUpload;
import app.audio2.AudioRecordItem;
import app.ads2.AdManager;
import kotlin.Lazy;
import functions.ResultSupplier;

import com.solvavan.superrecorder.dao.data.Audio;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

public final class MultiTaskFactory implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public MultiTaskFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AudioManager2 audioManager = (AudioManager2) first;
                List list = (List) second;
                // 恢复已标记删除的记录
                audioManager.getClass();
                for (AudioRecordItem item : (List<AudioRecordItem>) list) {
                    // The creation time is read before the lock is cleared and is the key used to
                    // look up the media path.
                    long longValue = item.audio.getCreateTime();
                    item.setTimeLocked(-1L, false);
                    String mediaFilePath = MediaUtils.getMediaPath(longValue);
                    // The path is replaced only when a non-empty one is found; otherwise the item
                    // keeps its old path.
                    if (!TextUtils.isEmpty(mediaFilePath)) {
                        item.updatePath(mediaFilePath);
                    }
                    audioManager.addItem(item);
                    audioManager.missingItems.remove(item);
                    Audio audio = item.audio;
                    // Each record is saved and queued for upload with reason "trash_recover"
                    // inside the loop, one at a time.
                    audioManager.audioDao.update(audio);
                    CloudSync.enqueueUpload(audio.getId(), "trash_recover");
                }
                // Missing items are posted and the list is re-sorted once, after all items are
                // restored, using the manager's current sortMode.
                audioManager.postMissing();
                audioManager.sortBy(audioManager.sortMode);
                return null;
            }
            case 1: {
                ActiveContext session = (ActiveContext) first;
                PreparedLocalUpload upload = (PreparedLocalUpload) second;
                Lazy uploadExecutor = CloudSync.uploadExecutor;
                // 更新云端元数据
                Object resultAttempt = null;
                try {
                    resultAttempt = session.adapter.updateMeta(session.accountId, upload.audioPath, upload.cloudPackage.getMeta());
                } catch (Throwable e) {
                    resultAttempt = ResultKt.createFailure(e);
                }
                // A thrown exception becomes a failure object, and that, like any other
                // non-Boolean result, is turned into false.
                if (!(resultAttempt instanceof Boolean)) {
                    String path = upload.audioPath;
                    resultAttempt = Boolean.FALSE;
                }
                boolean result = ((Boolean) resultAttempt).booleanValue();
                return result;
            }
            default: {
                AdManager adManager = (AdManager) first;
                String configKey = (String) second;
                SharedPreferences prefs = adManager.prefs;
                SharedPreferences.Editor editor = prefs.edit();
                int pTimes = prefs.getInt("day_" + configKey + "_p_times", 0);
                int vTimes = prefs.getInt("day_" + configKey + "_v_times", 0);
                // The counters read above are written back plus one, together with the current
                // time; stored values 2 and 5 become 3 and 6.
                editor.putLong(androidx.fragment.app.y_2.p("last_", configKey, "_show_time"), System.currentTimeMillis()).putInt(androidx.fragment.app.y_2.p("day_", configKey, "_p_times"), pTimes + 1).putInt(androidx.fragment.app.y_2.p("day_", configKey, "_v_times"), vTimes + 1);
                editor.apply();
                return null;
            }
        }
    }
}
