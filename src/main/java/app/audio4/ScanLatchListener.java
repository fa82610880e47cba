/*
 * Scan-completion listener that counts a shared latch down by one for each finished media scan.
 */
package app.audio4;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.CountDownLatch;

/**
 * Counts down a latch when a media scan completes.
 */
public final class ScanLatchListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CountDownLatch latch;

    public ScanLatchListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // With a latch created with count N, a thread awaiting it resumes after N scans have
        // completed.
        latch.countDown();
    }
}
