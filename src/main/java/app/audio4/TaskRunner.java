/*
 * Runs one of three deferred tasks chosen by kind, casting both arguments to types fixed by that
 * kind. Kind 0 runs a store migration once and then posts an optional callback to the main thread.
 * Kind 1 uploads a prepared audio file again after a metadata update failure and returns success
 * as a boolean. Any other kind passes an item's points to a file target and deletes that target if
 * the call throws.
 */
package app.audio4;

import app.cloudsync.ActiveContext;
import app.cloudsync.CloudSync;
import app.cloudsync.PreparedLocalUpload;
import app.cloudsync2.CloudStorage;
import app.audio2.AudioRecordItem;
import app.net.MainThread;
import kotlin.Lazy;
import app.util2.AppUtils;
import v.StoreMigrator;
import functions.ResultSupplier;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudLocalPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;

public final class TaskRunner implements ResultSupplier {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public TaskRunner(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                StoreMigrator migrator = (StoreMigrator) firstArg;
                Runnable callback = (Runnable) secondArg;
                // The migration runs only while migrating is false; when it finishes, migrating is
                // cleared and migrated is set.
                if (!((AtomicBoolean) migrator.migrating).get()) {
                    ((AtomicBoolean) migrator.migrating).set(true);
                    // Argument evaluation fixes the order: the rq migration with rq_item runs
                    // first, then mic and migration are loaded, and all results feed the setting
                    // migration.
                    migrator.migrate("setting", migrator.migrate("rq", migrator.load("rq_item")), migrator.load("mic"), migrator.load("migration"));
                    ((AtomicBoolean) migrator.migrating).set(false);
                    ((AtomicBoolean) migrator.migrated).set(true);
                }
                // The callback is posted even when a migration was already running, always through
                // the main thread handler.
                if (callback != null) {
                    MainThread.getHandler().post(callback);
                }
                return null;
            }
            case 1: {
                PreparedLocalUpload upload = (PreparedLocalUpload) firstArg;
                ActiveContext session = (ActiveContext) secondArg;
                // 元数据更新失败，重新上传音频
                Lazy uploadExecutor = CloudSync.uploadExecutor;
                long audioId = upload.myAudio.audio.getId();
                CloudLocalPackage cloudPackage = upload.cloudPackage;
                String cloudId = cloudPackage.getMeta().getCloudRecordId();
                // The log line carries the audio id, local path and cloud record id for this
                // recovery attempt.
                StringBuilder builder = androidx.fragment.app.y_2.u("upload recover: metadata update failed, re-upload audio audioId=", audioId, " path=");
                String audioPath = upload.audioPath;
                builder.append(audioPath).append(" cloudId=").append(cloudId);
                androidx.lifecycle.e1_2.o("CloudSync", builder.toString());
                Object resultAttempt;
                try {
                    CloudStorage adapter = session.adapter;
                    String accountName = session.accountId;
                    // Any throwable, including one from the upload itself, is captured as a
                    // failure result.
                    resultAttempt = adapter.uploadFile(cloudPackage.getAudioFile(), accountName, audioPath);
                } catch (Throwable e) {
                    resultAttempt = ResultKt.createFailure(e);
                }
                // A captured failure, or any other non-Boolean result, counts as false.
                if (!(resultAttempt instanceof Boolean)) resultAttempt = Boolean.FALSE;
                boolean result = ((Boolean) resultAttempt).booleanValue();
                return result;
            }
            default: {
                AudioRecordItem item = (AudioRecordItem) firstArg;
                File target = (File) secondArg;
                item.getClass();
                try {
                    ArrayList arrayList = item.points;
                    androidx.core.view.t_2.L(item.pointCount, target, arrayList);
                } catch (Exception e) {
                    // Any Exception from the call above leads to deleting target recursively; the
                    // method still returns null.
                    AppUtils.deleteRecursively(target);
                }
                return null;
            }
        }
    }
}
