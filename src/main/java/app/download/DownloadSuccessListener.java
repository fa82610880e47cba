/*
 * Success callback that HttpDownloadManager attaches to a FileDownloadTask. It does not read the
 * response contents; it completes the app/module entry with the title and target path fixed when
 * the request was created.
 */
package app.download;

import com.google.android.gms.tasks.OnSuccessListener;

import app.upload.UploadResult2;

/**
 * On success this finishes the pending entry: complete() gets the record's title and local path.
 */
public final class DownloadSuccessListener implements OnSuccessListener {

    public final HttpDownloadManager manager;
    public final String appId;

    public final String moduleName;
    public final String title;
    public final String localPath;

    public DownloadSuccessListener(HttpDownloadManager manager, String appId, String moduleName, String title, String localPath) {
        this.manager = manager;
        this.appId = appId;
        this.moduleName = moduleName;
        this.title = title;
        this.localPath = localPath;
    }

    @Override
    public void onSuccess(Object o) {
        UploadResult2 response = (UploadResult2) o;
        // complete drops the pending key and updates each session that tracks this app.
        manager.complete(appId, moduleName, title, localPath);
    }
}
