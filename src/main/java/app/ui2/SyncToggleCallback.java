/*
 * Runs when the user confirms turning cloud sync off in settings; the Boolean it receives is not
 * read. It disables the sync and provider items. Then, unless the CloudSyncManager is already
 * busy, it marks the manager busy and schedules DisableSyncTask mode 1, with a ResultHandler for
 * the manager receiving the result.
 */
package app.ui2;

import app.billing3.ResultHandler;
import app.cloudsync.CloudSyncManager;
import app.dialog.ResultCallback;
import app.net.CallbackConstants;
import app.net.TaskScheduler;
import com.solvavan.superrecorder.activity.SettingActivity;

public final class SyncToggleCallback implements ResultCallback {
    public final SettingActivity activity;

    public SyncToggleCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
        Boolean enable = (Boolean) value;
        SettingActivity activity = this.activity;
        // Disable toggle controls while disabling.
        activity.cloudSyncItem.setEnabled(false);
        activity.cloudProviderItem.setEnabled(false);
        CloudSyncManager controller = activity.cloudSyncController;
        // The busy flag stops a second confirmation from starting another disable run. The two
        // items stay disabled either way.
        if (controller.busy) return;
        controller.busy = true;
        TaskScheduler callbackConstants = CallbackConstants.INSTANCE;
        DisableSyncTask task = new DisableSyncTask(1);
        ResultHandler handler = new ResultHandler(controller, 3);
        callbackConstants.execute(task, handler);
    }
}
