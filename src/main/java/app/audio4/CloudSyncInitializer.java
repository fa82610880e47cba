/*
 * Loads the stored cloud sync config into CloudSync's static fields, reloads record snapshots and,
 * only when sync is enabled, reports the initial state, queues a bootstrap sync tagged "init" and
 * starts queue processing. In every case it then reports an impression with the normalized
 * provider and the enabled flag. It runs as a Function0 and returns null.
 */
package app.audio4;

import app.adapters.MediaUtils;
import app.analytics.BqGateway;
import app.cloudsync.BootstrapSync;
import app.cloudsync.CloudSync;
import cloudsync.db.CloudSyncConfigEntity;
import kotlin.jvm.functions.Function0;

public final class CloudSyncInitializer implements Function0 {
    @Override
    public final Object invoke() {
        CloudSyncConfigEntity config = CloudSync.repository.loadConfig();
        // Only a stored value of 1 enables sync; 0 or any other integer leaves it off.
        CloudSync.syncEnabled = config.enabled == 1;
        CloudSync.pollIntervalSec = config.pollIntervalSec;
        CloudSync.lastRequestKey = config.provider;
        CloudSync.lastSyncTag = config.accountId;
        kotlin.Lazy executorLazy = CloudSync.uploadExecutor;
        CloudSync.reloadRecordSnapshots();
        androidx.lifecycle.e1_2.n("CloudSync", "initialize syncEnabled=" + CloudSync.syncEnabled + " provider=" + config.provider + " account=" + config.accountId);
        if (CloudSync.syncEnabled) {
            CloudSync.notifyInitialState();
            // The task is queued before processQueue runs, so processing begins with the bootstrap
            // task in the queue.
            CloudSync.enqueueTask(new BootstrapSync("init"), "initialize");
            CloudSync.processQueue();
        }
        // This reads back the provider stored in lastRequestKey above; a null result is reported
        // as "none".
        String normalized = MediaUtils.normalizeCloudProvider(CloudSync.lastRequestKey);
        BqGateway.logUiImpression("cloud_sync", null, "cloud_sync_state", null, "report_cloud_sync_state", BqGateway.bundleOf("cloud_provider", normalized == null ? "none" : normalized, "cloud_sync_enabled", String.valueOf(CloudSync.syncEnabled)));
        return null;
    }
}
