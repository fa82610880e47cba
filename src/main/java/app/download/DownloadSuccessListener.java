package app.download;

import com.google.android.gms.tasks.OnSuccessListener;

import app.upload.UploadResult2;

/**
 * On success this finishes the pending entry. Note the order: url becomes the record title and
 * token its local path in complete().
 */
public final class DownloadSuccessListener implements OnSuccessListener {

    public final HttpDownloadManager manager;
    public final String appId;

    public final String moduleName;
    public final String url;
    public final String token;

    public DownloadSuccessListener(HttpDownloadManager manager, String appId, String moduleName, String url, String token) {
        this.manager = manager;
        this.appId = appId;
        this.moduleName = moduleName;
        this.url = url;
        this.token = token;
    }

    @Override
    public void onSuccess(Object o) {
        UploadResult2 response = (UploadResult2) o;
        manager.complete(appId, moduleName, url, token);
    }
}
