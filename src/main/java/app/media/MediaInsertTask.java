package app.media;

import app.adapters.MediaUtils;

import android.app.Activity;

/**
 * Runs on the UI thread once the MediaScanner has finished: resolves the audio row to
 * a MediaStore id via the path and relays it. If the row is not found or media write permission was
 * not granted ({@link MediaUtils#requestWritePermission}), relays -1.
 */
public final class MediaInsertTask implements Runnable {

    public final String path;
    public final Activity activity;
    public final int requestCode;
    public final ResultCallback callback;

    public MediaInsertTask(int requestCode, Activity activity, ResultCallback callback, String path) {
        this.path = path;
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        long audioId = MediaUtils.getAudioIdByPath(path);
        ResultCallback callback = this.callback;
        // The permission request runs only when a row was found, because -1 short-circuits it. A
        // false result from it also relays -1.
        if (audioId != -1 && MediaUtils.requestWritePermission(activity, audioId, requestCode)) {
            callback.onResult(audioId);
        } else {
            // Both the missing row and the refused permission end here with the same -1.
            callback.onResult(-1L);
        }
    }
}
