/*
 * Turns an upload progress result into a TaskProgress posted to LiveData. onResult reads the byte
 * counts, fills the progress object held by the tracker's handler and posts it to the handler's
 * store.
 */
package app.adapter;

import app.cloud.sync.SyncStateTracker;
import app.task3.TaskProgress;
import app.tracking.MessageDispatcher;
import app.upload.UploadListener;
import app.upload.UploadResult2;

import app.push2.ListenerEvent;

public final class MetadataUpdater implements ListenerEvent, UploadListener {
    public final Object session;
    public final Object name;
    public final Object value;

    public MetadataUpdater(Object session, Object name, Object value) {
        this.session = session;
        this.name = name;
        this.value = value;
    }

    @Override
    public void invoke(Object target) {
        Target uploadListener = (Target) target;
    }

    @Override
    public void onResult(UploadResult2 result) {
        // session must be a download manager (a SyncStateTracker), and name and value must be Strings. With no handler,
        // the result is dropped.
        SyncStateTracker records = (SyncStateTracker) session;
        String fileName = (String) name;
        String saveName = (String) value;
        // uploaded becomes currentSize and total becomes totalSize; for example, 512 of 2048 bytes
        // gives currentSize 512 and totalSize 2048.
        long currentSize = result.uploaded;
        long totalSize = result.total;
        MessageDispatcher helper = records.handler;
        if (helper == null) {
            return;
        }
        // The same helper.progress object is overwritten on each call and then posted, so anyone
        // holding an earlier value sees its fields change.
        TaskProgress taskProgress = (TaskProgress) helper.progress;
        taskProgress.key = saveName;
        taskProgress.taskId = fileName;
        taskProgress.totalSize = totalSize;
        taskProgress.currentSize = currentSize;
        ((androidx.lifecycle.MutableLiveData) helper.store).postValue(taskProgress);
    }
}
