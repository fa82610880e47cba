/*
 * Adapts PackageManager's checksum callback to a CallbackToFutureAdapter completer. When the
 * checksums are ready, the stored completer and the checksum list are handed to re_2.a.
 */
package app.ads;

import dramerex.re_2;

import android.content.pm.PackageManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class ChecksumListener implements PackageManager.OnChecksumsReadyListener {
    public final CallbackToFutureAdapter.Completer future;

    public ChecksumListener(CallbackToFutureAdapter.Completer futureCompleter) {
        this.future = futureCompleter;
    }

    public final void onChecksumsReady(List list) {
        re_2.a(this.future, list);
    }
}
