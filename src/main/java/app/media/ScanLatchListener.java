/*
 * Lets a thread wait for a media scan: the completion callback stores the reported Uri in the
 * shared holder, then counts down the shared latch.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/** Captures the scanned Uri and releases the caller's latch. */
public final class ScanLatchListener implements MediaScannerConnection.OnScanCompletedListener {
    public final AtomicReference uriHolder;
    public final CountDownLatch latch;

    public ScanLatchListener(AtomicReference uriHolder, CountDownLatch latch) {
        this.uriHolder = uriHolder;
        this.latch = latch;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The Uri is set before countDown so a waiter released by the latch already sees it; it
        // may be null when the scan failed.
        uriHolder.set(uri);
        latch.countDown();
    }
}
