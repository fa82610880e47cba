/*
 * Runs one of four jobs chosen by kind when invoked, with text and source carrying that job's
 * inputs. Kind 0 updates a translation view model's languages, 1 switches cloud sync to another
 * provider account, 2 deletes a task's local files, and any other kind builds a sealed-class
 * serial descriptor. The provider switch validates the target, may drain the previous provider,
 * resets stored records and config, then restarts polling with a bootstrap sync and reports the
 * outcome to the event tracker. It shares CloudSync's switching flag, task queue and polling loop,
 * so the flag must be released and the queue processed on every exit.
 */
package app.billing

import app.analytics.BqGateway as EventTracker
import android.os.SystemClock
import androidx.lifecycle.e1_2
import app.summary2.DescriptorBuilderLambda
import com.solvavan.superrecorder.helper.cloudsync.SyncEnableResult
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType
import app.audio4.FlowRequestFactory
import app.audio4.AppPaths
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.util2.AppUtils
import functions.ResultSupplier
import java.io.File
import app.cloudsync2.CloudProviderRegistry
import app.cloudsync.ActiveContext
import app.cloudsync.BootstrapSync
import app.cloudsync.CloudSync
import app.cloudsync.ConsumeCallback
import app.adapters.MediaUtils
import task.ConvertTask
import app.media.PrefsStore

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class CloudSyncTask(val kind: Int, val source: Any?, val text: String) : ResultSupplier {

    /**
     * Shortcut for kind 0, where text is the language code.
     */
    constructor(viewModel: TranslateViewModel, text: String) : this(0, viewModel, text)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                updateLanguage(source as TranslateViewModel, text)
                null
            }
            // For kind 1, text is the provider id and source must be the account id string.
            1 -> switchProvider(text, source as String)
            // For kind 2, text names the task and source may be null.
            2 -> deleteLocalFiles(text, source as ConvertTask?)
            else -> {
                // Any other kind builds a sealed descriptor named by text, with no type parameter
                // descriptors, whose contents DescriptorBuilderLambda fills from the serializer.
                val serializer = source as SealedClassSerializer<*>
                buildSerialDescriptor(
                    text,
                    PolymorphicKind.SEALED,
                    *emptyArray<SerialDescriptor>(),
                    builder = DescriptorBuilderLambda(serializer, 2)
                )
            }
        }
    }

    /**
     * The result comes from the first check that fails, in this order: unknown provider id, no
     * registered provider, exists false, deleteRecord false. Past those checks it either returns
     * SUCCESS at once when nothing would change, or performs the switch under the switching flag.
     * Unless an exception escapes, the result is logged to the tracker before returning.
     */
    private fun switchProvider(provider: String, accountId: String): SyncEnableResult {
        val providerLabel = MediaUtils.normalizeCloudProvider(provider)
        val flow = EventTracker.getOrCreateFlow("cloud_sync:switch", FlowRequestFactory(providerLabel, 1))
        val step = EventTracker.submitAction(
            flow, "switch_cloud_provider", "settings_cloud_sync", "switch_submit",
            EventTracker.bundleOf("cloud_provider", providerLabel)
        )
        // Start point for the duration reported below. uptimeMillis does not move with wall-clock
        // changes.
        val start = SystemClock.uptimeMillis()

        val type = CloudProviderType.fromId(provider)
        val syncEnableResult: SyncEnableResult
        if (type == null) {
            syncEnableResult = SyncEnableResult.PROVIDER_UNSUPPORTED
        } else {
            val cloudProvider = CloudProviderRegistry.storageProviders[type]
            if (cloudProvider == null) {
                syncEnableResult = SyncEnableResult.PROVIDER_UNSUPPORTED
            } else if (!cloudProvider.exists(accountId)) {
                syncEnableResult = SyncEnableResult.AUTH_INVALID
            } else if (!cloudProvider.deleteRecord(accountId)) {
                syncEnableResult = SyncEnableResult.FAILED
            } else {
                val store = CloudSync.repository
                val config = store.loadConfig()
                val previousType = CloudProviderType.fromName(config.provider)
                val previousAccount = config.accountId
                val wasEnabled = config.enabled == 1
                val sameType = previousType == type
                val sameAccount = previousAccount == accountId
                // Already enabled with the same type and account, so nothing is reset and the
                // queue and switching flag are never touched. With enabled 0 and otherwise
                // identical values, the full switch still runs.
                if (wasEnabled && sameType && sameAccount) {
                    syncEnableResult = SyncEnableResult.SUCCESS
                } else if (!CloudSync.awaitQueueIdle()) {
                    syncEnableResult = SyncEnableResult.FAILED
                } else if (!CloudSync.switching.compareAndSet(false, true)) {
                    syncEnableResult = SyncEnableResult.FAILED
                } else {
                    syncEnableResult = try {
                        // The labelled block lets early exits yield a result through return@switch
                        // while still passing through finally.
                        run switch@{
                            // Polling stays stopped on the FAILED exits below; only a path that
                            // reaches startPolling resumes it.
                            CloudSync.stopPolling()
                            val hadWarnings: Boolean
                            // The old provider is drained only if sync was enabled and a previous
                            // type and a non-empty account are known. Otherwise nothing is drained
                            // and no warning is raised.
                            if (wasEnabled && previousType != null && previousAccount != null && previousAccount.length != 0) {
                                // Push pending remote changes of the old provider before leaving it
                                val previousProvider = CloudProviderRegistry.storageProviders[previousType]
                                // If the old provider is missing or either check returns false,
                                // the drain is skipped and the switch continues with a warning
                                // instead of failing.
                                if (previousProvider != null && previousProvider.exists(previousAccount)
                                    && previousProvider.deleteRecord(previousAccount)
                                ) {
                                    val session = ActiveContext(previousType, previousAccount, previousProvider)
                                    val drain = CloudSync.runMergePipeline(
                                        session,
                                        ConsumeCallback.SWITCH_DRAIN,
                                        "switch_final_pass"
                                    )
                                    // A failed drain aborts the switch before any local state is
                                    // reset.
                                    if (!drain.success) {
                                        return@switch SyncEnableResult.FAILED
                                    }
                                    val failed = drain.remoteApplyFailed
                                    // Partly applied remote items still let the switch go on,
                                    // flagged as a warning. For example, remoteApplyFailed 3 ends
                                    // in SUCCESS_WITH_WARNINGS, while 0 does not.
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
                                    hadWarnings = true
                                }
                            } else {
                                hadWarnings = false
                            }
                            // From here the new provider's state is written. Cached snapshots and
                            // the stored records for the new type are cleared, the config is saved
                            // as enabled, and the in-memory fields are refreshed from it before
                            // snapshots are reloaded.
                            CloudSync.recordSnapshots.clear()
                            store.resetRecordsForProvider(type)
                            store.saveConfig(true, type, accountId)
                            CloudSync.pollIntervalSec = store.loadConfig().pollIntervalSec
                            CloudSync.syncEnabled = true
                            CloudSync.lastRequestKey = type.name
                            CloudSync.lastSyncTag = accountId
                            CloudSync.reloadRecordSnapshots()
                            CloudSync.notifyInitialState()
                            e1_2.n("CloudSync", "switchProvider provider=$provider account=$accountId")
                            // A context must resolve from the freshly saved config. If none does,
                            // the result is FAILED even though the new config stays saved.
                            if (CloudSync.resolveActiveContext().context == null) {
                                return@switch SyncEnableResult.FAILED
                            }
                            CloudSync.incrementalQueued.set(false)
                            CloudSync.callbackScheduled.set(false)
                            CloudSync.enqueueTask(BootstrapSync("switch_bootstrap"), "switchProvider")
                            CloudSync.startPolling()
                            if (hadWarnings) SyncEnableResult.SUCCESS_WITH_WARNINGS else SyncEnableResult.SUCCESS
                        }
                    } finally {
                        // Runs on every exit from the try, exceptions included, so the switching
                        // flag is cleared each time. Any tasks still in the queue are then
                        // processed.
                        CloudSync.switching.set(false)
                        if (!CloudSync.taskQueue.isEmpty()) {
                            CloudSync.processQueue()
                        }
                    }
                }
            }
        }

        // Elapsed seconds as a double, e.g. 1500 ms gives 1.5.
        val duration = (SystemClock.uptimeMillis() - start) / 1000.0

        // The reason field is null for SUCCESS, switch_drain for SUCCESS_WITH_WARNINGS, and
        // cloud_auth for every other result, including FAILED and PROVIDER_UNSUPPORTED.
        EventTracker.logActionResult(
            flow,
            step,
            "settings_cloud_sync",
            if (MediaUtils.isSyncEnableSuccess(syncEnableResult)) "success" else "fail",
            when (syncEnableResult) {
                SyncEnableResult.SUCCESS -> null
                SyncEnableResult.SUCCESS_WITH_WARNINGS -> "switch_drain"
                else -> "cloud_auth"
            },
            MediaUtils.syncResultToString(syncEnableResult),
            duration,
            null,
            EventTracker.bundleOf("cloud_provider", providerLabel)
        )

        EventTracker.logFlowStep(
            flow,
            if (MediaUtils.isSyncEnableSuccess(syncEnableResult)) "complete" else "blocked",
            "settings_cloud_sync"
        )
        // Removing the entry makes the next switch create a fresh flow through getOrCreateFlow.
        EventTracker.flowEntries.remove("cloud_sync:switch")
        return syncEnableResult
    }

    /**
     * Deletes the task directory named by taskName. For a non-null task, it also deletes the
     * folder holding the first output when that path lies under files/tasks/convert. Outputs
     * stored elsewhere are left alone, and the task is returned unchanged.
     */
    private fun deleteLocalFiles(
        taskName: String,
        task: ConvertTask?
    ): ConvertTask? {
        val manager = AppPaths.instance
        AppUtils.deleteRecursively(manager.getTaskDir(taskName))
        task?.run {
            // Converted output lives in its own folder, which is removed as well
            val outputPath = outputs[0].path
            // The prefix check confines deletion to the convert area, e.g. an output at
            // files/tasks/convert/abc/out.mp3 removes files/tasks/convert/abc.
            if (outputPath.startsWith(File(manager.context.filesDir, "tasks/convert/").absolutePath)) {
                AppUtils.deleteRecursively(File(outputPath).parentFile)
            }
        }
        return task
    }

    /**
     * Sets the state's source language, mapping yue to zh and passing any other code through. The
     * target language is read from preferences with an empty-string default, and the same state
     * object is posted back to observers.
     */
    private fun updateLanguage(viewModel: TranslateViewModel, language: String) {
        val config = viewModel.state
        if ("yue" == language) {
            config.fromLanguage = "zh"
        } else {
            config.fromLanguage = language
        }
        config.translateLanguage = PrefsStore.getInstance().prefs.getString("k_translate_lang", "")
        viewModel.stateStore.postValue(config)
    }
}
