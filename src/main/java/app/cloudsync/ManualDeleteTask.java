/*
 * Records a pending remote delete for one local audio and starts queue processing when sync can
 * run. It resolves the configured provider and takes the remote id from the argument or, failing
 * that, from the stored sync row. It stops if neither a remote id nor an uploaded file name is
 * known. Otherwise it writes a DELETE op-log row in a database transaction. It then either
 * enqueues ProcessOps and processes the queue, or leaves the row stored when no active context
 * resolves. The result is null on every path.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType;

import app.tracking.AppDatabase;
import cloudprovider.CloudProviderTypeCompanion;
import cloudsync.db.AudioSyncEntity;
import cloudsync.db.CloudSyncDao;
import cloudsync.db.CloudSyncOpLogEntity;
import functions.ResultSupplier;
import kotlin.Lazy;

public final class ManualDeleteTask implements ResultSupplier {

    public final long audioId;
    public final String remoteId;

    public ManualDeleteTask(long audioId, String remoteId) {
        this.audioId = audioId;
        this.remoteId = remoteId;
    }

    @Override
    public final Object invoke() {
        CloudSyncRepository repository = CloudSync.repository;
        String providerName = repository.loadConfig().provider;
        CloudProviderType type = CloudProviderTypeCompanion.fromName(providerName);
        long audioId = this.audioId;
        // When fromName yields no provider type, nothing is written.
        if (type == null) {
            androidx.lifecycle.e1_2.o("CloudSync", "manual delete skip: no provider ever configured audioId=" + audioId);
        } else {
            CloudSyncDao dao = repository.getDao();
            AudioSyncEntity entity = dao.getRecordByLocalAudioId(audioId);
            String remoteId = this.remoteId;
            // A non-null remoteId argument takes precedence; the sync row's cloudRecordId is used
            // only when the argument is null.
            if (remoteId == null) {
                if (entity != null) {
                    remoteId = entity.cloudRecordId;
                } else {
                    remoteId = null;
                }
            }
            // A missing or empty remote id is still accepted when the row has a file name, so a
            // delete can be logged by path alone. For example, id null with file name "x.m4a" goes
            // on with cloudRecordId null.
            if (remoteId == null || remoteId.length() == 0) {
                String uploadedPath;
                if (entity != null) {
                    uploadedPath = entity.getFileName();
                } else {
                    uploadedPath = null;
                }
                if (uploadedPath == null || uploadedPath.length() == 0) {
                    androidx.lifecycle.e1_2.i("CloudSync", "manual delete skip: audio never uploaded audioId=" + audioId);
                    return null;
                }
            }
            String remotePath = entity != null ? entity.getFileName() : null;
            CloudSyncOpLogEntity opLog = new CloudSyncOpLogEntity();
            opLog.localAudioId = audioId;
            opLog.provider = type.name();
            opLog.payload = remotePath;
            opLog.opType = "DELETE";
            opLog.cloudRecordId = remoteId;
            opLog.state = 0;
            // Both timestamps get the same instant, and state starts at 0 (pending).
            opLog.updateTime = opLog.createTime = System.currentTimeMillis();
            // The insert commits only if insertAndReturnId returns normally. endTransaction in the
            // finally block closes the transaction either way, so a failed insert is rolled back
            // and its error propagates.
            AppDatabase database = dao.getDatabase();
            database.assertNotMainThread();
            database.beginTransaction();
            try {
                dao.getRecordDeleter().insertAndReturnId(opLog);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            Lazy lazy = CloudSync.uploadExecutor;
            // The row is already written at this point, so a delete requested while no context
            // resolves stays in the op log.
            if (CloudSync.resolveActiveContext().getContext() != null) {
                CloudSync.enqueueTask(ProcessOps.INSTANCE, "enqueueManualDelete");
                CloudSync.processQueue();
            } else {
                androidx.lifecycle.e1_2.n("CloudSync",
                        "manual delete persisted while sync disabled audioId=" + audioId + " provider=" + type.name());
            }
        }
        return null;
    }
}
