/*
 * Uploads one STT file to the record's STT folder on the active account. The file is found by the
 * remote file's name inside the local directory. The task returns a Triple of the remote file, the
 * session id and a success flag. An exception becomes false, so a caller that collects many such
 * tasks can see which file of which session failed without handling throws.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudRemoteFile;

import java.io.File;
import java.util.concurrent.Callable;

import app.cloudsync2.CloudStorage;
import kotlin.Triple;

public final class SttUploadTask implements Callable {
    public final CloudRemoteFile remoteFile;
    public final String sessionId;
    public final ActiveContext uploadContext;
    public final CloudRecordIndex recordIndex;
    public final File localFile;

    public SttUploadTask(CloudRemoteFile remoteFile, String sessionId, ActiveContext uploadContext, CloudRecordIndex recordIndex, File localFile) {
        this.remoteFile = remoteFile;
        this.sessionId = sessionId;
        this.uploadContext = uploadContext;
        this.recordIndex = recordIndex;
        this.localFile = localFile;
    }

    @Override
    public final Object call() {
        CloudRemoteFile remoteFile = this.remoteFile;
        ActiveContext uploadContext = this.uploadContext;
        CloudRecordIndex recordIndex = this.recordIndex;
        File localFile = this.localFile;
        Object result;
        try {
            CloudStorage storage = uploadContext.adapter;
            String accountId = uploadContext.accountId;
            // Example: folder "/r/1/stt" and name "s.json" give "/r/1/stt/s.json". The same name
            // is resolved inside localFile, which is used as a directory.
            String remotePath = recordIndex.getSttFolderRemotePath() + "/" + remoteFile.getName();
            String name = remoteFile.getName();
            result = storage.uploadFile(new File(localFile, name), accountId, remotePath);
        } catch (Throwable t) {
            result = t;
        }
        Throwable throwable = result instanceof Throwable ? (Throwable) result : null;
        if (throwable != null) {
            recordIndex.getSttFolderRemotePath();
            remoteFile.getName();
            result = Boolean.FALSE;
        }
        // The adapter's result is cast to Boolean, so uploadFile must return a Boolean here.
        Boolean success = ((Boolean) result).booleanValue();
        String sessionId = this.sessionId;
        return new Triple<>(remoteFile, sessionId, success);
    }
}
