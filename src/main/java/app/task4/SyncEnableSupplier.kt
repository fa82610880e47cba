/*
 * Runs one of three actions chosen by param and returns its result. Action 0 overwrites the
 * loader's models file with the given text. Action 1 adds a listener to the AiSummary listener set
 * for a task. Any other value enables cloud sync and returns a SyncEnableResult. Enabling checks
 * the provider and account, may clear the old provider's sync state, saves the new config,
 * restarts polling with a bootstrap task, and logs the outcome and elapsed time to BqGateway.
 */
package app.task4

import android.os.SystemClock

import androidx.lifecycle.e1_2

import ai.summary.api.AiSummary
import app.analytics.BqGateway
import app.cloudsync2.CloudProviderRegistry
import app.cloudsync2.CloudStorage
import app.cloudsync.CloudSync
import app.cloudsync.CloudSyncRepository
import app.cloudsync.BootstrapSync

import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType

import core.UnitValue
import functions.ResultSupplier
import app.adapters.MediaUtils
import app.aisummary.SummaryTaskListener
import app.summary.SummaryTaskEntity
import app.util2.AppUtils

/**
 * Runs the task selected by [param]: writing the online models file, registering a
 * summary task listener, or enabling cloud sync.
 */
public class SyncEnableSupplier (
        public val param: Int,
        public val first: Any?,
        public val second: Any?
) : ResultSupplier {

    /** Enables cloud sync for [provider] with [accountId]. */
    public constructor(provider: String, accountId: String) : this(2, accountId, provider)

    /**
     * The secondary constructor stores the account in first and the provider in second with param
     * 2, so it always reaches the else branch. A first or second of the wrong type throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? = when (param) {
        // The false argument is passed to writeFileText along with the file and the text.
        0 -> {
            val loader = first as OnlineModelLoader
            val text = second as String
            AppUtils.writeFileText(loader.modelsFile, text, false)
        }
        1 -> {
            // A null listener registers nothing, but the branch still returns UnitValue.
            val listener = first as SummaryTaskListener?
            val task = second as SummaryTaskEntity
            if (listener != null) {
                val taskId = task.taskId
                val listeners = AiSummary.taskListeners
                var taskListeners = listeners[taskId]
                // The per-task set is created on first use and stored in the shared map. Later
                // calls with the same task id add to the same set, and adding the same listener
                // twice keeps one entry.
                if (taskListeners == null) {
                    taskListeners = LinkedHashSet()
                    listeners[taskId] = taskListeners
                }
                (taskListeners as MutableSet<Any?>).add(listener)
            }
            UnitValue.INSTANCE
        }
        else -> {
            // The provider comes from second and the account from first, the reverse of the
            // parameter order. This matches how the secondary constructor stores them.
            val provider = second as String
            val accountId = first as String
            // The normalized label is used only in the analytics bundles. The raw provider string
            // is what fromName resolves below.
            val providerLabel = MediaUtils.normalizeCloudProvider(provider)
            // The flow is keyed by "cloud_sync:enable" and that entry is removed at the end, so
            // each call starts a fresh flow.
            val flow = BqGateway.getOrCreateFlow("cloud_sync:enable", com.google.firebase.sessions.f_2(providerLabel, 2))
            val step = BqGateway.submitAction(flow, "enable_cloud_sync", "settings_cloud_sync", "enable_submit",
                    BqGateway.bundleOf("cloud_provider", providerLabel))
            val uptimeMillis = SystemClock.uptimeMillis()
            val repository = CloudSync.repository
            // The stored config is read once, before anything changes. Its provider and account
            // decide whether the old context is cleaned up.
            val state = repository.loadConfig()
            val oldType = CloudProviderType.fromName(state.provider)
            val oldAccount = state.accountId
            val newType = CloudProviderType.fromName(provider)
            val result: SyncEnableResult
            // An unknown provider name and a provider with no registered storage both give
            // PROVIDER_UNSUPPORTED.
            if (newType == null) {
                result = SyncEnableResult.PROVIDER_UNSUPPORTED
            } else {
                val storage = CloudProviderRegistry.storageProviders[newType] as CloudStorage?
                result = if (storage == null) {
                    SyncEnableResult.PROVIDER_UNSUPPORTED
                } else if (!storage.exists(accountId)) {
                    SyncEnableResult.AUTH_INVALID
                } else if (!storage.deleteRecord(accountId)) {
                    SyncEnableResult.FAILED
                } else {
                    // The labeled run lets the abort paths return a result without reaching the
                    // save steps. Cleanup runs only when the stored enabled field is 0, an old
                    // provider and a non-empty account are stored, and either differs from the new
                    // pair. For example, stored (A, "x") with new (A, "y") cleans up, while new
                    // (A, "x") skips straight to saving.
                    run enable@{
                        // An enabled sync context for another provider or account is cleaned up first.
                        if (state.enabled == 0 && oldType != null && oldAccount != null && oldAccount.length != 0
                                && (oldType != newType || oldAccount != accountId)) {
                            if (oldAccount.length == 0) {
                                return@enable SyncEnableResult.FAILED
                            }
                            // If the queue does not become idle, the step returns FAILED before
                            // any queue, flag or table is touched.
                            if (!CloudSync.awaitQueueIdle()) {
                                e1_2.o("CloudSync",
                                        "enableSync abort: queue still busy oldProvider=" + oldType.name
                                        + " oldAccount=" + oldAccount)
                                return@enable SyncEnableResult.FAILED
                            }
                            // Polling is stopped, pending tasks are dropped and both flags are
                            // reset, so no queued work runs during the migration.
                            CloudSync.stopPolling()
                            CloudSync.taskQueue.clear()
                            CloudSync.incrementalQueued.set(false)
                            CloudSync.queueRunning.set(false)
                            // Ids are gathered from both maps before recordSnapshots is cleared,
                            // so their audio state can still be reset after the tables change.
                            val recordingIds = HashSet<Any?>()
                            val queuedRecordings = CloudSync.audioStates
                            recordingIds.addAll(queuedRecordings.keys)
                            val runningRecordings = CloudSync.recordSnapshots
                            recordingIds.addAll(runningRecordings.keys)
                            runningRecordings.clear()

                            val oldProviderName = oldType.name
                            val dao = repository.dao
                            val db = dao.database
                            // The shared statement gets the old provider name as parameter 1 and
                            // runs in its own transaction. The finally block ends the transaction
                            // and releases the statement even if the update throws.
                            db.assertNotSuspendingTransaction()
                            val deleteByProvider = dao.fingerprintUpdater
                            val statement = deleteByProvider.acquire()
                            if (oldProviderName == null) {
                                statement.bindNull(1)
                            } else {
                                statement.bindString(1, oldProviderName)
                            }
                            db.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                db.setTransactionSuccessful()
                            } finally {
                                db.endTransaction()
                                deleteByProvider.release(statement)
                            }

                            // The second statement binds the old provider as parameter 1 and the
                            // old account as parameter 2, in the same transaction pattern.
                            val oldProviderName2 = oldType.name
                            val accountDao = repository.dao
                            val accountDb = accountDao.database
                            accountDb.assertNotSuspendingTransaction()
                            val deleteByProviderAndAccount = accountDao.deleteByProviderAndAccount
                            val accountStatement = deleteByProviderAndAccount.acquire()
                            if (oldProviderName2 == null) {
                                accountStatement.bindNull(1)
                            } else {
                                accountStatement.bindString(1, oldProviderName2)
                            }
                            accountStatement.bindString(2, oldAccount)
                            accountDb.beginTransaction()
                            try {
                                accountStatement.executeUpdateDelete()
                                accountDb.setTransactionSuccessful()
                            } finally {
                                accountDb.endTransaction()
                                deleteByProviderAndAccount.release(accountStatement)
                            }

                            // After the reset and reload, the keys of audioStates are added again,
                            // so any id present at that point is also included.
                            repository.resetRecordsForProvider(newType)
                            CloudSync.reloadRecordSnapshots()
                            recordingIds.addAll(queuedRecordings.keys)
                            for (id in recordingIds) {
                                // Each collected id is set to state 0 with the tag "enableSync".
                                // Each id must be a Number or the cast throws.
                                CloudSync.updateAudioState(0, (id as Number).toLong(), "enableSync")
                            }
                            e1_2.n("CloudSync",
                                    "cleanupForDisabledContextMigration oldProvider=" + oldType.name
                                    + " oldAccount=" + oldAccount + " newProvider=" + newType.name)
                        }
                        val syncRepository = CloudSync.repository
                        // The config is saved as enabled with the new provider and account. It is
                        // then reloaded only to copy its poll interval into CloudSync.
                        CloudSyncRepository.saveConfig(syncRepository, true, newType, accountId)
                        CloudSync.pollIntervalSec = syncRepository.loadConfig().pollIntervalSec
                        CloudSync.syncEnabled = true
                        CloudSync.lastRequestKey = newType.name
                        CloudSync.lastSyncTag = accountId
                        CloudSync.reloadRecordSnapshots()
                        CloudSync.notifyInitialState()
                        e1_2.n("CloudSync", "enableSync provider=" + provider + " account=" + accountId)
                        // Polling is stopped before the bootstrap task is queued and started again
                        // after it, so polling restarts with that task already queued.
                        CloudSync.stopPolling()
                        CloudSync.enqueueTask(BootstrapSync("enable"), "enableSync")
                        CloudSync.startPolling()
                        SyncEnableResult.SUCCESS
                    }
                }
            }
            // Elapsed time is in seconds as a fraction; for example, 1500 ms gives 1.5.
            val elapsedSeconds = (SystemClock.uptimeMillis() - uptimeMillis) / 1000.0
            // Success or fail comes from isSyncEnableSuccess. The category is null for SUCCESS,
            // "switch_drain" for SUCCESS_WITH_WARNINGS, and "cloud_auth" for every other result.
            BqGateway.logActionResult(flow, step, "settings_cloud_sync",
                    if (MediaUtils.isSyncEnableSuccess(result)) "success" else "fail",
                    if (result == SyncEnableResult.SUCCESS) null
                    else if (result == SyncEnableResult.SUCCESS_WITH_WARNINGS) "switch_drain" else "cloud_auth",
                    MediaUtils.syncResultToString(result), elapsedSeconds, null,
                    BqGateway.bundleOf("cloud_provider", providerLabel))
            BqGateway.logFlowStep(flow, if (MediaUtils.isSyncEnableSuccess(result)) "complete" else "blocked",
                    "settings_cloud_sync")
            BqGateway.flowEntries.remove("cloud_sync:enable")
            // The SyncEnableResult is the value of invoke for the enable action.
            result
        }
    }
}
