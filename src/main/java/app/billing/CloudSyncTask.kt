package app.billing

import app.analytics.BqGateway as EventTracker
import android.os.SystemClock
import androidx.lifecycle.e1_2
import builders.FieldsInitializer
import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType
import data.FlowAttributes
import data.TaskStorage
import descriptor.SchemaDescriptor
import descriptor.SchemaKind
import fileutil.FileUtils
import functions.ResultSupplier
import java.io.File
import providers.CloudProviders
import schema.SchemaBuilder
import serial.TypeSerializer
import sync.BootstrapJob
import sync.CloudSyncManager
import sync.DrainMode
import sync.SyncSession
import syncutil.SyncResults
import task.ConvertTask
import util.AppPreferences

/**
 * kind picks the work: 0 updates the translate language, 1 switches cloud provider with text as
 * provider id and source as account id, 2 deletes task files with text as task name, any other
 * builds a schema named text.
 */
class CloudSyncTask(val kind: Int, val source: Any?, val text: String) : ResultSupplier {

    constructor(viewModel: TranslateViewModel, text: String) : this(0, viewModel, text)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                updateLanguage(source as TranslateViewModel, text)
                null
            }
            1 -> switchProvider(text, source as String)
            2 -> deleteLocalFiles(text, source as ConvertTask?)
            else -> {
                val serializer = source as TypeSerializer
                SchemaBuilder.build(
                    text,
                    SchemaKind.DEFAULT,
                    emptyArray<SchemaDescriptor>(),
                    FieldsInitializer(serializer, 2)
                )
            }
        }
    }

    private fun switchProvider(provider: String, accountId: String): SyncEnableResult {
        val providerLabel = SyncResults.providerLabel(provider)
        val flow = EventTracker.getOrCreateFlow("cloud_sync:switch", FlowAttributes(providerLabel, 1))
        val step = EventTracker.submitAction(
            flow, "switch_cloud_provider", "settings_cloud_sync", "switch_submit",
            EventTracker.bundleOf("cloud_provider", providerLabel)
        )
        val start = SystemClock.uptimeMillis()

        val type = CloudProviderType.fromId(provider)
        val syncEnableResult: SyncEnableResult
        // An unknown id, an unregistered provider, invalid auth or a provider that is not ready
        // all end before any stored setting changes.
        if (type == null) {
            syncEnableResult = SyncEnableResult.PROVIDER_UNSUPPORTED
        } else {
            val cloudProvider = CloudProviders.registry[type]
            if (cloudProvider == null) {
                syncEnableResult = SyncEnableResult.PROVIDER_UNSUPPORTED
            } else if (!cloudProvider.isAuthValid(accountId)) {
                syncEnableResult = SyncEnableResult.AUTH_INVALID
            } else if (!cloudProvider.ensureReady(accountId)) {
                syncEnableResult = SyncEnableResult.FAILED
            } else {
                val store = CloudSyncManager.settingsStore
                val config = store.load()
                val previousType = CloudProviderType.fromId(config.providerId)
                val previousAccount = config.accountId
                val wasEnabled = config.enabledFlag == 1
                val sameType = previousType == type
                val sameAccount = previousAccount == accountId
                // Already enabled on the same provider and account: succeeds without stopping sync
                // or touching state.
                if (wasEnabled && sameType && sameAccount) {
                    syncEnableResult = SyncEnableResult.SUCCESS
                } else if (!CloudSyncManager.canSwitch()) {
                    syncEnableResult = SyncEnableResult.FAILED
                } else if (!CloudSyncManager.switching.compareAndSet(false, true)) {
                    syncEnableResult = SyncEnableResult.FAILED
                } else {
                    syncEnableResult = try {
                        run switch@{
                            CloudSyncManager.stopSync()
                            val hadWarnings: Boolean
                            // The old provider is drained only when it was enabled with a
                            // non-empty account.
                            if (wasEnabled && previousType != null && previousAccount != null && previousAccount.length != 0) {
                                // Push pending remote changes of the old provider before leaving it
                                val previousProvider = CloudProviders.registry[previousType]
                                if (previousProvider != null && previousProvider.isAuthValid(previousAccount)
                                    && previousProvider.ensureReady(previousAccount)
                                ) {
                                    val session = SyncSession(previousType, previousAccount, previousProvider)
                                    val drain = CloudSyncManager.drainRemote(
                                        session,
                                        DrainMode.SWITCH_DRAIN,
                                        "switch_final_pass"
                                    )
                                    if (!drain.success) {
                                        // A failed drain leaves the stored provider unchanged.
                                        // Sync was already stopped, and the finally block still
                                        // runs.
                                        return@switch SyncEnableResult.FAILED
                                    }
                                    CloudSyncManager.closeSession(session)
                                    val failed = drain.failedCount
                                    if (failed <= 0) {
                                        hadWarnings = false
                                    } else {
                                        e1_2.o(
                                            "CloudSync",
                                            "switchProvider drain partial: " + failed
                                                    + " remote items failed to apply"
                                        )
                                        hadWarnings = true
                                    }
                                } else {
                                    // An old provider that can no longer be reached is left behind
                                    // without draining, so the switch goes ahead with warnings.
                                    hadWarnings = true
                                }
                            } else {
                                hadWarnings = false
                            }
                            // Ids synced with the old provider are dropped before the new one is
                            // saved.
                            CloudSyncManager.syncedIds.clear()
                            store.setProvider(type)
                            store.saveEnabled(true, type, accountId)
                            CloudSyncManager.lastSyncAt = store.load().lastSyncAt
                            CloudSyncManager.enabled = true
                            CloudSyncManager.providerName = type.name
                            CloudSyncManager.accountId = accountId
                            CloudSyncManager.resetState()
                            CloudSyncManager.notifyStateChanged()
                            e1_2.n("CloudSync", "switchProvider provider=$provider account=$accountId")
                            // Without a client the new provider stays saved and enabled, but no
                            // bootstrap is queued and FAILED is returned.
                            if (CloudSyncManager.currentSession().client == null) {
                                return@switch SyncEnableResult.FAILED
                            }
                            // Both flags are reset before queuing the bootstrap so it starts from
                            // a clean state.
                            CloudSyncManager.bootstrapped.set(false)
                            CloudSyncManager.draining.set(false)
                            CloudSyncManager.enqueue(BootstrapJob("switch_bootstrap"), "switchProvider")
                            CloudSyncManager.scheduleSync()
                            if (hadWarnings) SyncEnableResult.SUCCESS_WITH_WARNINGS else SyncEnableResult.SUCCESS
                        }
                    } finally {
                        // Always clears the switch flag and then flushes callbacks queued during
                        // the switch, on every path out of the block.
                        CloudSyncManager.switching.set(false)
                        if (!CloudSyncManager.pendingCallbacks.isEmpty()) {
                            CloudSyncManager.flushPending()
                        }
                    }
                }
            }
        }

        // Milliseconds to seconds, e.g. 1500 ms gives 1.5.
        val duration = (SystemClock.uptimeMillis() - start) / 1000.0

        EventTracker.logActionResult(
            flow,
            step,
            "settings_cloud_sync",
            if (SyncResults.isSuccess(syncEnableResult)) "success" else "fail",
            when (syncEnableResult) {
                SyncEnableResult.SUCCESS -> null
                SyncEnableResult.SUCCESS_WITH_WARNINGS -> "switch_drain"
                else -> "cloud_auth"
            },
            SyncResults.errorCode(syncEnableResult),
            duration,
            null,
            EventTracker.bundleOf("cloud_provider", providerLabel)
        )

        EventTracker.logFlowStep(
            flow,
            if (SyncResults.isSuccess(syncEnableResult)) "complete" else "blocked",
            "settings_cloud_sync"
        )
        // Removing the flow lets the next switch start a new one.
        EventTracker.flowEntries.remove("cloud_sync:switch")
        return syncEnableResult
    }

    private fun deleteLocalFiles(
        taskName: String,
        task: ConvertTask?
    ): ConvertTask? {
        val manager = TaskStorage.manager
        // The task directory is always removed, even when task is null.
        FileUtils.delete(manager.getTaskDir(taskName))
        task?.run {
            // Converted output lives in its own folder, which is removed as well
            val outputPath = outputs[0].path
            // The output folder is deleted only when it lies under the app's tasks/convert folder;
            // outputs elsewhere are kept. outputs must not be empty.
            if (outputPath.startsWith(File(manager.context.filesDir, "tasks/convert/").absolutePath)) {
                FileUtils.delete(File(outputPath).parentFile)
            }
        }
        return task
    }

    private fun updateLanguage(viewModel: TranslateViewModel, language: String) {
        val config = viewModel.languageConfig
        // "yue" is stored as "zh"; any other code is stored as given.
        if ("yue" == language) {
            config.language = "zh"
        } else {
            config.language = language
        }
        // Re-read from preferences on every call, so later changes are picked up.
        config.translateLang = AppPreferences.getInstance().prefs.getString("k_translate_lang", "")
        viewModel.languageConfigData.update(config)
    }
}
