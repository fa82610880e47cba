package app.task4

import android.os.SystemClock

import androidx.lifecycle.e1_2

import ai.summary.api.AiSummary
import app.analytics.BqGateway
import app.cloudsync2.CloudProviderRegistry
import app.cloudsync2.CloudStorage
import app.cloudsync.CloudSync
import app.cloudsync.CloudSyncRepository
import app.cloudsync.SyncTrigger

import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType

import core.UnitValue
import functions.ResultSupplier
import helpers.CloudSyncUtils
import listener.TaskListener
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

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? = when (param) {
        0 -> {
            val loader = first as OnlineModelLoader
            val text = second as String
            // TaskSupplier case 0 reads this text back when the file is longer than 32 bytes.
            AppUtils.writeFileText(loader.modelsFile, text, false)
        }
        1 -> {
            val listener = first as TaskListener?
            val task = second as SummaryTaskEntity
            // A null listener registers nothing, yet the case still returns Unit.
            if (listener != null) {
                val taskId = task.taskId
                val listeners = AiSummary.listeners
                var taskListeners = listeners[taskId]
                if (taskListeners == null) {
                    // A LinkedHashSet keeps listeners in registration order and stores a repeated
                    // listener once.
                    taskListeners = LinkedHashSet<Any?>()
                    listeners[taskId] = taskListeners
                }
                (taskListeners as MutableSet<Any?>).add(listener)
            }
            UnitValue.INSTANCE
        }
        else -> {
            // The secondary constructor puts accountId in first and provider in second, so they
            // are read crosswise here.
            val provider = second as String
            val accountId = first as String
            val providerLabel = CloudSyncUtils.providerLabel(provider)
            // The flow and step start before any check, so every outcome below is timed and
            // logged.
            val flow = BqGateway.getOrCreateFlow("cloud_sync:enable", com.google.firebase.sessions.f_2(providerLabel, 2))
            val step = BqGateway.submitAction(flow, "enable_cloud_sync", "settings_cloud_sync", "enable_submit",
                    BqGateway.bundleOf("cloud_provider", providerLabel))
            val uptimeMillis = SystemClock.uptimeMillis()
            val repository = CloudSync.repository
            val state = repository.loadState()
            val oldType = CloudProviderType.fromName(state.providerName)
            val oldAccount = state.accountId
            val newType = CloudProviderType.fromName(provider)
            val result: SyncEnableResult
            // Checks run in order: unknown provider, no registered storage, invalid auth, failed
            // prepare. The first failing one decides the result, and sync state is left untouched.
            if (newType == null) {
                result = SyncEnableResult.PROVIDER_UNSUPPORTED
            } else {
                val storage = CloudProviderRegistry.providers[newType] as CloudStorage?
                result = if (storage == null) {
                    SyncEnableResult.PROVIDER_UNSUPPORTED
                } else if (!storage.isAuthValid(accountId)) {
                    SyncEnableResult.AUTH_INVALID
                } else if (!storage.prepare(accountId)) {
                    SyncEnableResult.FAILED
                } else {
                    // Cleanup runs only when status is 0, the old provider and a non-empty old
                    // account are known, and either differs from the new pair; enabling the same
                    // pair again skips it.
                    run enable@{
                        // An enabled sync context for another provider or account is cleaned up first.
                        if (state.status == 0 && oldType != null && oldAccount != null && oldAccount.length != 0
                                && (oldType != newType || oldAccount != accountId)) {
                            if (oldAccount.length == 0) {
                                return@enable SyncEnableResult.FAILED
                            }
                            // A busy queue aborts before anything is cleared, leaving the old
                            // context intact.
                            if (!CloudSync.isQueueIdle()) {
                                e1_2.o("CloudSync",
                                        "enableSync abort: queue still busy oldProvider=" + oldType.name
                                        + " oldAccount=" + oldAccount)
                                return@enable SyncEnableResult.FAILED
                            }
                            CloudSync.cancelScheduledWork()
                            CloudSync.pendingTasks.clear()
                            CloudSync.syncInProgress.set(false)
                            CloudSync.drainInProgress.set(false)
                            // Ids of queued and running recordings are gathered before the switch
                            // so each can be reset afterwards.
                            val recordingIds = HashSet<Any?>()
                            val queuedRecordings = CloudSync.queuedRecordings
                            recordingIds.addAll(queuedRecordings.keys)
                            val runningRecordings = CloudSync.runningRecordings
                            recordingIds.addAll(runningRecordings.keys)
                            runningRecordings.clear()

                            val oldProviderName = oldType.name
                            val dao = repository.dao
                            val db = dao.db
                            db.assertNotSuspending()
                            val deleteByProvider = dao.deleteByProvider
                            val statement = deleteByProvider.acquire()
                            if (oldProviderName == null) {
                                statement.bindNull(1)
                            } else {
                                statement.bindString(1, oldProviderName)
                            }
                            // Each delete commits in its own transaction; finally ends it and
                            // releases the statement for reuse even when the delete throws.
                            db.beginTransaction()
                            try {
                                statement.executeUpdateDelete()
                                db.setTransactionSuccessful()
                            } finally {
                                db.endTransaction()
                                deleteByProvider.release(statement)
                            }

                            val oldProviderName2 = oldType.name
                            val accountDao = repository.dao
                            val accountDb = accountDao.db
                            accountDb.assertNotSuspending()
                            val deleteByProviderAndAccount = accountDao.deleteByProviderAndAccount
                            val accountStatement = deleteByProviderAndAccount.acquire()
                            if (oldProviderName2 == null) {
                                accountStatement.bindNull(1)
                            } else {
                                accountStatement.bindString(1, oldProviderName2)
                            }
                            // Parameter 2 narrows this delete to the old account under the old
                            // provider.
                            accountStatement.bindString(2, oldAccount)
                            accountDb.beginTransaction()
                            try {
                                accountStatement.executeUpdateDelete()
                                accountDb.setTransactionSuccessful()
                            } finally {
                                accountDb.endTransaction()
                                deleteByProviderAndAccount.release(accountStatement)
                            }

                            repository.switchProvider(newType)
                            CloudSync.refreshState()
                            // Queued ids are gathered again after the refresh, so entries present
                            // then are reset too.
                            recordingIds.addAll(queuedRecordings.keys)
                            for (id in recordingIds) {
                                // Ids must be Numbers; each is reset by its Long value.
                                CloudSync.resetRecording((id as Number).toLong())
                            }
                            e1_2.n("CloudSync",
                                    "cleanupForDisabledContextMigration oldProvider=" + oldType.name
                                    + " oldAccount=" + oldAccount + " newProvider=" + newType.name)
                        }
                        val syncRepository = CloudSync.repository
                        // Settings are saved before the token is read back, so the token comes
                        // from the saved state.
                        CloudSyncRepository.saveSettings(syncRepository, true, newType, accountId)
                        CloudSync.syncToken = syncRepository.loadState().syncToken
                        CloudSync.enabled = true
                        CloudSync.providerName = newType.name
                        CloudSync.accountId = accountId
                        CloudSync.refreshState()
                        CloudSync.restoreQueue()
                        e1_2.n("CloudSync", "enableSync provider=" + provider + " account=" + accountId)
                        CloudSync.cancelScheduledWork()
                        CloudSync.enqueue(SyncTrigger("enable"), "enableSync")
                        CloudSync.scheduleSync()
                        SyncEnableResult.SUCCESS
                    }
                }
            }
            // Seconds as a fraction, for example 2500 ms gives 2.5.
            val elapsedSeconds = (SystemClock.uptimeMillis() - uptimeMillis) / 1000.0
            // The error category is null for SUCCESS, "switch_drain" for SUCCESS_WITH_WARNINGS,
            // and "cloud_auth" for every other result, including PROVIDER_UNSUPPORTED and FAILED.
            BqGateway.logActionResult(flow, step, "settings_cloud_sync",
                    if (CloudSyncUtils.isSuccess(result)) "success" else "fail",
                    if (result == SyncEnableResult.SUCCESS) null
                    else if (result == SyncEnableResult.SUCCESS_WITH_WARNINGS) "switch_drain" else "cloud_auth",
                    CloudSyncUtils.resultLabel(result), elapsedSeconds, null,
                    BqGateway.bundleOf("cloud_provider", providerLabel))
            BqGateway.logFlowStep(flow, if (CloudSyncUtils.isSuccess(result)) "complete" else "blocked",
                    "settings_cloud_sync")
            // Removing the flow by name lets the next enable start a fresh one.
            BqGateway.flowEntries.remove("cloud_sync:enable")
            result
        }
    }
}
