/*
 * Scan-completion listener for callers that need no result; onScanCompleted ignores both the path
 * and the Uri.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** Completion listener that does nothing. */
public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
