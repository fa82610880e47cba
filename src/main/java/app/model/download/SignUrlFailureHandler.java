/*
 * Holds the context for one sign-URL request: token, target directory, hash and delegate.
 * SignUrlResponseHandler reads these fields to start downloadPart, and this class turns any
 * failure into a logged report.
 */
package app.model.download;

import android.util.Log;

import app.bridge.MultiDelegate;

import java.io.File;

/** Shared failure path for sign-URL requests. */
public final class SignUrlFailureHandler {
    public final ModelDownloader downloader;
    public final String token, md5;
    public final File targetDir;
    public final MultiDelegate callback;

    public SignUrlFailureHandler(ModelDownloader downloader, String token, File targetDir,
                          String md5, MultiDelegate callback) {
        this.downloader = downloader;
        this.token = token;
        this.targetDir = targetDir;
        this.md5 = md5;
        this.callback = callback;
    }

    /**
     * Drops the pack's request tag, then passes the code, pack and message to
     * ModelDownloader2.onQiniuFailure. If the delegate's target is of another type, the cast
     * throws ClassCastException.
     */
    public final void reportFailure(int errorCode, String packId, String msg) {
        Log.w("QnModelDownloader", "[" + packId + "] sign URL request failed"
                + " errorCode=" + errorCode + " msg=" + msg);
        downloader.requestTags.remove(packId);
        ((ModelDownloader2) callback.target).onQiniuFailure(errorCode, packId, msg);
    }

}
