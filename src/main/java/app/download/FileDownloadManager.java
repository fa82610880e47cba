/*
 * Builds an UploadSession for an app/module pair keyed by buildKey and starts it. It then attaches
 * a MetadataUpdater and a FileVerifyListener, which checks the local file's length before
 * completing.
 */
package app.download;

import app.adapter.MetadataUpdater;

import config.RefreshConfig;
import app.upload.Task2;
import app.upload.UploadSession;

import java.io.File;

public final class FileDownloadManager extends PendingRequestManager {
    public FileDownloadManager(RefreshConfig context) {
        super(context);
    }

    @Override
    public Task2 createRequest(String appId, String moduleName, String fileName, String localPath, String hash, String uid) {
        // The File wraps localPath so FileVerifyListener can compare its length with the size the
        // response reports.
        File file = new File(localPath);
        UploadSession task = new UploadSession(this.fileStore, this.context, appId, moduleName, PendingRequestManager.buildKey(appId, moduleName), localPath, hash, uid);
        task.start();
        task.resultListener = new MetadataUpdater(this, appId, moduleName);
        task.onSuccessListener = new FileVerifyListener(this, file, appId, moduleName);

        return task;
    }
}
