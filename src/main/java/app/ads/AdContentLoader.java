/*
 * Four load entry points: two take a ct0 with a String or a Uri plus a continuation, one reports
 * through a SyncListener and an is0 callback, and one takes an ApplyMode.
 */
package app.ads;

import dramerex.ct0;
import dramerex.is0;

import android.net.Uri;

import app.async.Continuation2;
import app.concurrent.SyncListener;

public interface AdContentLoader {
    Object loadFromString(ct0 request, String str, Continuation2 continuation);

    Object loadFromUri(ct0 request, Uri uri, Continuation2 continuation);

    Object loadWithCallback(String str, SyncListener syncListener, is0 callback);

    Object loadWithConfig(String str, ApplyMode applyMode, Continuation2 continuation);
}
