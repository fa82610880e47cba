package app.media;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Bridges MediaScannerConnection completion (background thread) to a {@link ResultCallback} on the
 * UI thread, deferring the MediaStore id resolution until the scan is done.
 */
public final class ScanResultDispatcher implements MediaScannerConnection.OnScanCompletedListener {

    public final Activity activity;
    public final String path;
    public final int requestCode;
    public final ResultCallback callback;

    public ScanResultDispatcher(Activity activity, ResultCallback callback, String path) {
        this.activity = activity;
        this.path = path;
        // The request code is always 1110 and is passed on to the write-permission request.
        this.requestCode = 1110;
        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        // The scanner's path and Uri are ignored; the stored path is resolved again on the UI
        // thread.
        activity.runOnUiThread(new MediaInsertTask(requestCode, activity, callback, path));
    }
}
