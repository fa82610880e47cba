package app.core2;

import android.text.TextUtils;

import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;

import java.io.File;

/**
 * Deletes the saved transcript of one type of an audio before it is recognized again; the new
 * results are written to the same path.
 */
public final class ResetResultTask implements Runnable {
    public final String audioId;
    public final int type;

    public ResetResultTask(String audioId, int type) {
        this.audioId = audioId;
        this.type = type;
    }

    @Override
    public final void run() {
        AudioRecordItem item = AudioManager2.getInstance().findById(audioId);
        String path = CloudSttPathResolver.resolvePath(type, item, audioId);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
