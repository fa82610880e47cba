/*
 * Receives progress updates for an upload through its shared UploadResult2.
 */
package app.upload;

public abstract interface UploadListener {
    public abstract void onResult(UploadResult2 result);
}
