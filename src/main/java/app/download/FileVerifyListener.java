/*
 * Completes a request after checking the response: the reported size must match the local file's
 * length, and the title and path come from the response, not from the request. A null response or
 * a size mismatch drops the pending entry and reports state 101.
 */
package app.download;

import com.google.android.gms.tasks.OnSuccessListener;

import app.upload.ConvertedResponse;
import app.upload.UploadResult2;

import java.io.File;

public final class FileVerifyListener implements OnSuccessListener {
    public final FileDownloadManager manager;
    public final File file;
    public final String appId;
    public final String moduleName;

    public FileVerifyListener(FileDownloadManager manager, File file, String appId, String moduleName) {
        this.manager = manager;
        this.file = file;
        this.appId = appId;
        this.moduleName = moduleName;
    }

    @Override
    public void onSuccess(Object o) {
        UploadResult2 response = (UploadResult2) o;
        FileDownloadManager mgr = this.manager;

        ConvertedResponse result = response.response;

        String appId = this.appId;
        String moduleName = this.moduleName;

        // A reported size of 0 skips the length check.
        if (result != null) {
            long size = result.size;
            // Example: a reported size of 2048 against a 2000-byte file fails the check and falls
            // through to code 101.
            if (size == 0L || this.file.length() == size) {
                String localPath = (String) result.localPath;
                mgr.complete(appId, moduleName, result.title, localPath);
                return;
            }
        }
        String key = PendingRequestManager.buildKey(appId, moduleName);
        mgr.pending.remove(key);

        mgr.updateState(101, appId, moduleName);
    }
}
