/*
 * Packs five unrelated callbacks into one function object: kind picks the branch, and target is
 * cast to the type that branch needs, so a mismatched pair throws ClassCastException. Kind 0
 * starts watching model asset packs, kind 1 formats one SortedMap entry, kind 2 finishes the
 * recorder recovery check, kind 3 refreshes a speaker filter, and any other kind hands a recording
 * list to the delete view model. Kinds 0 and 2 return null, kind 1 returns a String and the rest
 * return Unit.
 */
package app.model.download

import android.content.Context
import android.os.AsyncTask
import android.os.PowerManager
import androidx.appcompat.widget.n4_2
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.dialog.CheckableMessageDialog
import app.files.ConsumerAction
import app.media.PrefsStore
import app.recorder.source.AudioRecordingManager
import app.transcript.AudioDeleteViewModel
import app.transcript.SpeakerFilterViewModel
import audio.convert.AudioRecoveryTask
import audio.convert.RecorderStats
import com.solvavan.superrecorder.dao.data.Audio
import java.util.SortedMap

class SwitchCallback(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val downloader = target as ModelDownloader2

                val packs = downloader.packOrder
                if (!packs.isEmpty()) {
                    // Check current state first
                    downloader.assetPackManager.getPackStates((packs)).addOnCompleteListener {
                        result ->
                        ModelDownloader2.handlePackResult(downloader, result)
                    }.addOnFailureListener(PackFailureListener(downloader))

                    // Register listener for future updates
                    downloader.assetPackManager.registerListener { state -> downloader.handlePackState(state) }
                    // The retry check is scheduled right after registration, without waiting for
                    // the state query to complete.
                    downloader.scheduleRetryCheck()
                } else {
                    // No model asset packs - cancel the sync notification
                    downloader.syncHelper.manager.cancel("stt_data_sync", 3)
                }

                return null
            }

            // Example: with the map {a=1}, arg "a" gives "a=1"; a key the map lacks gives
            // "a=null", because get returns null and the builder prints it.
            1 -> {
                val sortedMap = target as SortedMap<*, *>
                val str = arg as String?
                val sb = StringBuilder()
                sb.append(str)
                sb.append("=")
                sb.append(sortedMap[str])

                return sb.toString()
            }
        }
        // Reached only for kinds other than 0 and 1; kinds not matched here fall through to the
        // delete branch at the end.
        when (kind) {
            2 -> {
                val stats = target as RecorderStats
                val arg2 = arg as Boolean?

                val activity = stats.activity
                // Recovery work runs only when arg is true, while the onDone callback below runs
                // either way.
                if (arg2 == true) {
                    val stopRecord = AudioRecordingManager.getInstance()
                    if (!stopRecord.isEngineRunning()) {
                        AudioRecordingManager.sendStopAction(activity)
                    }
                    val entries = stats.listeners as ArrayList<app.recorder.stt.RecordingEntry>?

                    if (entries != null && !entries.isEmpty()) {
                        // The battery tip needs a live activity, a PowerManager and an app that is
                        // not exempt from battery optimizations. It shows once, because the
                        // preference is set before the dialog opens.
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
                            if (pm != null) {
                                val isIgnoring = pm.isIgnoringBatteryOptimizations(activity.packageName)
                                if (!isIgnoring && !PrefsStore.getInstance().prefs.getBoolean(
                                        "recovery_battery_tip_shown",
                                        false
                                    )
                                ) {
                                    PrefsStore.getInstance()
                                        .setBooleanPref("recovery_battery_tip_shown", true)
                                    val helpDialog =
                                        CheckableMessageDialog(activity, 2131952559)
                                    helpDialog.confirmResId = 2131952252
                                    helpDialog.titleResId = 0
                                    helpDialog.callback =
                                        ConsumerAction(activity, 1)
                                    helpDialog.show()
                                }
                            }
                        }
                        val outputPath = entries[0].file.absolutePath
                        val recoveryTask = AudioRecoveryTask((entries))
                        val pendingItem = AudioManager2.getInstance()
                        val createSavedCallback = n4_2(recoveryTask, 22)
                        // A placeholder for the first entry's file is added only when no pending
                        // item exists. If one already exists, the task still runs, but no
                        // placeholder or pendingAction is stored.
                        val existing = pendingItem.pendingItem
                        if (existing == null) {
                            val audio = Audio()
                            audio.path = outputPath
                            audio.duration = 0L
                            audio.createTime = System.currentTimeMillis()
                            val newItem = AudioRecordItem(audio)
                            newItem.dirty = true
                            pendingItem.pendingItem = newItem
                            pendingItem.pendingAction = createSavedCallback
                            // When the list is not loaded yet, the insert is deferred through
                            // pendingReinsert instead of touching the list.
                            if (pendingItem.loaded) {
                                pendingItem.addToTop(pendingItem.pendingItem!!)
                                pendingItem.notifyInserted(1)
                            } else {
                                pendingItem.pendingReinsert = true
                            }
                        }
                        // The task runs on the shared AsyncTask thread pool with no arguments, so
                        // this call returns without waiting for recovery.
                        recoveryTask.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            *arrayOf<Void>()
                        )
                    }
                }

                val callback = stats.onDone
                // onDone runs only while the activity is neither finishing nor destroyed.
                if (callback != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    callback.run()
                }

                return null
            }

            3 -> {
                val viewModel = target as SpeakerFilterViewModel
                val list = arg as List<*>?

                viewModel.allItems = list!! as MutableList<com.solvavan.superrecorder.helper.stt.bean.ResultData?>
                viewModel.applyFilter()

                return Unit
            }
        }
        // A null list also throws here; otherwise the same list is stored in audios and published
        // to deleteQueue.
        val viewModel = target as AudioDeleteViewModel
        val collection = arg as List<AudioRecordItem>?
        viewModel.audios = collection!!
        viewModel.deleteQueue.value = collection

        return Unit
    }
}
