/*
 * Creates a FileDownloadTask for an app/module pair under its buildKey and starts it. It then
 * attaches a MetadataUpdater and a DownloadSuccessListener, which completes the entry with the
 * title and target path given here.
 */
package app.download;

import app.adapter.MetadataUpdater;
import config.RefreshConfig;
import app.upload.FileDownloadTask;
import app.upload.Task2;

public final class HttpDownloadManager extends PendingRequestManager {
    public HttpDownloadManager(RefreshConfig context) {
        super(context);
    }

    @Override
    public Task2 createRequest(String appId, String moduleName, String title, String remoteUrl, String targetPath, String plainToken) {
        FileDownloadTask task = new FileDownloadTask(this.fileStore, appId, moduleName, PendingRequestManager.buildKey(appId, moduleName), targetPath, plainToken);
        task.start();
        task.resultListener = new MetadataUpdater(this, appId, moduleName);
        task.onSuccessListener = new DownloadSuccessListener(this, appId, moduleName, title, targetPath);

        return task;
    }
}
