package app.billing3;

import java.util.ArrayList;

import com.solvavan.superrecorder.activity.TrashBoxActivity;

import app.adapters.MediaUtils;
import app.cloudsync.CloudSync;
import app.cloudsync.CloudSyncManager;
import app.cloudsync.SyncCallback;
import app.ui2.TrashSelection;
import functions.OneArgFunction;

/**
 * Receives the result of a background job; kind picks the job. 2: the trash box restored its
 * selection (a TrashSelection): restored media come back to the library, and for the rest the
 * user is asked to allow the restore (request 1101, answered in onActivityResult). 3: cloud sync
 * was turned off: the controller is free again and its listener hears that sync is off.
 */
public final class ResultHandler implements OneArgFunction {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind == 3) {
            CloudSyncManager controller = (CloudSyncManager) target;
            controller.busy = false;
            SyncCallback listener = controller.getListener();
            if (listener != null) {
                listener.onFlagsChanged(CloudSync.lastRequestKey, false, false);
            }
            return null;
        }
        TrashBoxActivity activity = (TrashBoxActivity) target;
        TrashSelection selection = (TrashSelection) result;
        if (!selection.selectedItems.isEmpty()) {
            activity.requestMediaWrite(selection.selectedItems);
        }
        if (!selection.removedItems.isEmpty()) {
            activity.pendingItems = new ArrayList(selection.removedItems);
            MediaUtils.collectDeletableIds(activity, TrashBoxActivity.toCreateTimes(activity.pendingItems), 1101, false);
        }
        activity.exitSelectionMode();
        return null;
    }
}
