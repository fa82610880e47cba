/*
 * Supplies cloud sync work for the settings screen, with the mode choosing which job runs. Mode 0
 * returns the current enabled flag and provider key from CloudSync. Any other mode turns cloud
 * sync off: it opens an analytics flow, saves the stored config with sync disabled, copies that
 * config into CloudSync's static fields, stops polling, notifies every affected record and logs
 * the outcome. SyncToggleCallback runs mode 1 through the TaskScheduler and passes the returned
 * SyncEnableResult to a ResultHandler.
 */
package app.ui2;

import android.os.SystemClock;

import app.adapters.MediaUtils;
import app.analytics.BqAttemptContext;
import app.analytics.BqFlowContext;
import app.analytics.BqGateway;
import app.analytics.FlowEntry;
import app.audio4.DisableFlowFactory;
import app.cloudsync.CloudSync;
import app.cloudsync.CloudSyncRepository;
import cloudprovider.CloudProviderTypeCompanion;
import cloudsync.db.CloudSyncConfigEntity;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult;
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType;
import functions.ResultSupplier;
import kotlin.Lazy;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class DisableSyncTask implements ResultSupplier {
    public final int mode;

    public DisableSyncTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0 -> {
                int defaultValue = SettingActivity.DEFAULT_INDEX;
                // Element 0 holds the Boolean enabled flag and element 1 holds the provider key
                // string.
                Object[] values = new Object[2];
                boolean enabled = CloudSync.syncEnabled;
                String provider = CloudSync.lastRequestKey;
                values[0] = enabled;
                values[1] = provider;
                return values;
            }
            default -> {
                Object[] params = new Object[2];
                params[0] = "cloud_provider";
                String provider = MediaUtils.normalizeCloudProvider(CloudSync.lastRequestKey);
                params[1] = provider;
                // The flow is keyed by "cloud_sync:disable", and the same key is removed from
                // BqGateway.flowEntries after the result has been logged.
                BqFlowContext flow = BqGateway.getOrCreateFlow("cloud_sync:disable", new DisableFlowFactory(provider, 1));
                BqAttemptContext attempt = BqGateway.submitAction(flow, "disable_cloud_sync", "settings_cloud_sync", "disable_submit", BqGateway.bundleOf(params));
                long startTs = SystemClock.uptimeMillis();
                CloudSyncRepository repository = CloudSync.repository;
                CloudSyncConfigEntity entity = repository.loadConfig();
                CloudProviderTypeCompanion companion = CloudProviderType.Companion;
                String entityProvider = entity.provider;
                companion.getClass();
                // The stored provider and account are kept, but enabled is written as false. The
                // in-memory fields below are then copied from the config that was loaded before
                // this save.
                CloudSyncRepository.saveConfig(repository, false, CloudProviderTypeCompanion.fromValue(entityProvider), entity.accountId);
                CloudSync.pollIntervalSec = entity.pollIntervalSec;
                CloudSync.syncEnabled = false;
                CloudSync.lastRequestKey = entity.provider;
                CloudSync.lastSyncTag = entity.accountId;
                // Both flags are cleared and polling is stopped after syncEnabled is already
                // false, so no incremental run or scheduled callback is still marked as pending.
                CloudSync.incrementalQueued.set(false);
                CloudSync.callbackScheduled.set(false);
                Lazy executor = CloudSync.uploadExecutor;
                CloudSync.stopPolling();
                String msg = "disableSync provider=" + entity.provider + " account=" + entity.accountId;
                androidx.lifecycle.e1_2.n("CloudSync", msg);
                // Notify every record that had a sync state so its UI refreshes.
                HashSet ids = new HashSet<>();
                // Ids are collected from both recordSnapshots and audioStates into a HashSet, so
                // an id found in both maps is notified only once. audioStates is cleared only
                // after its keys are copied; clearing it earlier would leave those records without
                // a notification.
                ids.addAll((Collection) ((AbstractMap) CloudSync.recordSnapshots).keySet());
                ConcurrentHashMap audioStates = CloudSync.audioStates;
                ids.addAll((Collection) ((AbstractMap) audioStates).keySet());
                audioStates.clear();
                for (Number id : (HashSet<Number>) ids) {
                    CloudSync.notifyCloudStateByAudioIdOnMain(id.longValue(), "disable_sync");
                }
                SyncEnableResult result = SyncEnableResult.SUCCESS;
                // Converts elapsed uptime milliseconds to seconds; for example, 250 ms gives 0.25.
                double duration = (SystemClock.uptimeMillis() - startTs) / 1000.0;
                // Because result is fixed at SUCCESS, this call and the next one log "success" and
                // "complete".
                BqGateway.logActionResult(flow, attempt, "settings_cloud_sync", MediaUtils.isSyncEnableSuccess(result) ? "success" : "fail", null, MediaUtils.syncResultToString(result), duration, null, BqGateway.bundleOf("cloud_provider", provider));
                BqGateway.logFlowStep(flow, MediaUtils.isSyncEnableSuccess(result) ? "complete" : "blocked", "settings_cloud_sync");
                FlowEntry entry = (FlowEntry) BqGateway.flowEntries.remove("cloud_sync:disable");
                return result;
            }
        }
    }
}
