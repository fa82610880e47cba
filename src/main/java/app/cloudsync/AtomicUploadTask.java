/*
 * Uploads one local file to the STT folder of the active account and returns whether it worked,
 * timing the attempt. An exception from the adapter is caught and becomes false, so the caller
 * gets failure as a value and never a thrown error. The file name, elapsed time, file size and
 * outcome are then handed, in that order, to the helper calls at the end.
 */
package app.cloudsync;

import java.io.File;
import java.util.concurrent.Callable;


public final class AtomicUploadTask implements Callable<Boolean> {
    public final String fileName;
    public final File localFile;
    public final ActiveContext uploadContext;
    public final PreparedLocalUpload syncConfig;

    public AtomicUploadTask(String fileName, File localFile, ActiveContext uploadContext, PreparedLocalUpload syncConfig) {
        this.fileName = fileName;
        this.localFile = localFile;
        this.uploadContext = uploadContext;
        this.syncConfig = syncConfig;
    }

    @Override
    public final Boolean call() {
        String fileName = this.fileName;
        File localFile = this.localFile;
        ActiveContext uploadContext = this.uploadContext;
        PreparedLocalUpload syncConfig = this.syncConfig;
        long start = System.currentTimeMillis();
        Object result;
        try {
            // The remote path is the config's STT folder path, then "/", then the file name. For
            // example, folder "/rec/stt" and name "a.json" give "/rec/stt/a.json".
            result = uploadContext.adapter.uploadFile(localFile, uploadContext.accountId, syncConfig.getSttFolderPath() + "/" + fileName);
        } catch (Throwable t) {
            result = t;
        }
        Throwable throwable = result instanceof Throwable ? (Throwable) result : null;
        if (throwable != null) {
            String unused = syncConfig.getSttFolderPath();
            result = Boolean.FALSE;
        }
        boolean ok = (Boolean) result;
        // The elapsed time covers the whole upload call, including a failed one.
        long dt = System.currentTimeMillis() - start;
        // The size is read after the upload. File.length() gives 0 when the file does not exist.
        long fileSize = localFile.length();
        StringBuilder sb = new StringBuilder("uploadAtomic stt one file=");
        sb.append(fileName);
        sb.append(" dtMs=");
        sb.append(dt);
        android.support.v4.media.a_2.x(sb, " size=", fileSize, " ok=");
        androidx.lifecycle.e1_2.i("CloudSync", sb.append(ok).toString());
        return ok;
    }
}
