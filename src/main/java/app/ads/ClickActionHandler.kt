/*
 * Routes a click to one of many unrelated actions, chosen by the kind fixed at construction, and
 * casts target to the type that branch expects, so a mismatched pair fails with ClassCastException
 * on the first click. Kinds 0 to 2 and 12 only forward to static helpers of library classes. The
 * other kinds act on app screens: starting a summary task, leaving a screen, dismissing a dialog,
 * switching speech-to-text modes, exporting a summary, resuming offline transcription and
 * submitting a rating. Any kind outside 0 to 12, negatives included, cancels and finishes
 * YubiKeyPromptActivity.
 */
package app.ads

import dramerex.gs
import android.text.TextUtils
import android.view.View
import com.bytedance.sdk.openadsdk.common.apu
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.evvivel.ai_summary.task.SummaryStatus
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseAudioEditActivity
import com.solvavan.superrecorder.activity.MixAudioActivity
import com.solvavan.superrecorder.activity.SetVolumeActivity
import com.solvavan.superrecorder.activity.SummaryResultActivity
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import com.solvavan.superrecorder.activity.WebActivity
import com.vungle.ads.i1_2
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import kotlin.jvm.internal.i_2
import app.analytics.BqGateway
import app.audio4.EventLogger
import app.adapters.MediaUtils
import app.audio4.AudioManager2
import app.audio4.reviewFlowCoroutine
import app.net.CallbackConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.dialog.BaseDialog
import app.dialog.SpeakerPickerDialog
import app.aisummary.SummaryResultHandler
import app.core2.CloudSttPathResolver
import app.core2.RecognizerManager
import app.jobs.RecordQuery
import app.ui2.ActionConsumer
import app.rating.RatingHelper
import app.ui.result.ResultAdapter
import app.recorder.stt2.OfflineSttFragment
import ai.summary.api.QueryAction
import ai.summary.api.StartTaskCallback
import ai.summary.api.SummaryTask
import app.recorder.ui.FileSttFragment

class ClickActionHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> gs.b(target as gs, view)
            1 -> apu.b(target as apu, view)
            2 -> ComponentButton.a(target as ComponentButton, view)
            3 -> (target as MixAudioActivity).showPreview(null)
            4 -> {
                val setVolumeActivity = target as SetVolumeActivity
                val packageName = "com.example.supersound"
                // com.android.vending is the platform store's package name; builds where
                // App.isGooglePlay is false pass null instead.
                val installerPackageName: String? = if (App.isGooglePlay) "com.android.vending" else null
                i_2.Y(setVolumeActivity, packageName, installerPackageName, "set_volume")
                EventLogger.getInstance()
                EventLogger.logSubscriptionCancel("Super Sound", "SetVolumePage")
            }
            5 -> {
                val summaryResultActivity = target as SummaryResultActivity
                // A task id already bound to the activity is reused as is. Only when none is bound
                // does it fall back to findCurrentTask, and the click returns without doing
                // anything if that finds no task.
                var taskId = summaryResultActivity.boundTaskId
                if (taskId == null) {
                    val currentTask: SummaryTask?
                    if (taskId != null) {
                        currentTask = SummaryResultActivity.findTaskById(taskId)
                    } else {
                        currentTask = summaryResultActivity.findCurrentTask()
                    }
                    val id = currentTask?.taskId ?: return
                    taskId = id
                }
                // The id is bound before the request is sent, so later clicks skip the lookup.
                // CREATING is shown while QueryAction(taskId, 0) goes through
                // CallbackConstants.runAsync with a StartTaskCallback.
                summaryResultActivity.boundTaskId = taskId
                summaryResultActivity.showProcessing(SummaryStatus.CREATING)
                CallbackConstants.runAsync(QueryAction(taskId, 0), StartTaskCallback())
            }
            6 -> {
                val voiceChangeActivity: BaseAudioEditActivity = target as VoiceChangeActivity
                voiceChangeActivity.onBackPressed()
            }
            7 -> {
                val webActivity = target as WebActivity
                i_2.J0(webActivity)
                i_2.J0(webActivity.applicationContext)
                webActivity.onBackPressed()
            }
            8 -> {
                val settingsDialog: BaseDialog = target as BaseDialog
                // The dialog is dismissed first, and the optional callback runs only after
                // dismissDialog returns.
                settingsDialog.dismissDialog()
                val callback = settingsDialog.callback
                if (callback != null) {
                    callback.onDismissed()
                }
            }
            9 -> {
                // Kind 9 serves several views of this screen, told apart by view id; a click on
                // any other id does nothing.
                val host = target as FileSttFragment
                val id = view.id
                if (id == 2131362964) {
                    // Toggles the mode: from 0 it moves to 1 or 2, and from any other mode it goes
                    // back to 0. The new mode is then published through statusLiveData.
                    // speakerViewModel must be set, or the !! throws.
                    val model = host.speakerViewModel!!
                    host.getActivity()
                    if (model.mode == 0) {
                        // With no transcriber the click returns before any change or publish. With
                        // no item the mode stays 0 but is still published.
                        val engine = model.transcriber ?: return
                        val record = model.item
                        if (record != null) {
                            val file = engine.getOutputFile()
                            // Audio counts as present only when the output file exists and holds
                            // more than 8 bytes.
                            val hasAudio = file != null && file.length() > 8L
                            // Mode 1 needs no segments, no audio and a stored type 1 transcript,
                            // and it prepares the model instead of restarting. For example, empty
                            // segments, a 4-byte file and a stored transcript give mode 1. Any
                            // segment at all gives mode 2 and a restart.
                            if (model.segments.isEmpty() && !hasAudio) {
                                if (CloudSttPathResolver.hasTranscript(record, 1)) {
                                    model.mode = 1
                                    val currentEngine = model.transcriber
                                    if (currentEngine != null) {
                                        currentEngine.prepareModel()
                                    }
                                } else {
                                    model.mode = 2
                                    model.restartTranscription()
                                }
                            } else {
                                model.mode = 2
                                model.restartTranscription()
                            }
                        }
                    } else {
                        model.mode = 0
                    }
                    model.statusLiveData.setValue(model.mode)
                } else if (id == 2131363012) {
                    // Summary export needs both a host activity and an audio record; without
                    // either, nothing happens.
                    val activity = host.getActivity()
                    if (activity != null) {
                        val record = host.audio
                        if (record != null) {
                            val results = host.sttViewModel!!.allItems
                            val types = intArrayOf(1, 2)
                            // The language falls back in order: the type 1 STT language, the type
                            // 2 STT language, recognizer 1's language, then the current model's.
                            // For example, with both types empty and no recognizer 1, the empty
                            // string leads to the current model's language.
                            var language = record.getSttLanguage(types[0])
                            if (TextUtils.isEmpty(language)) {
                                language = host.audio.getSttLanguage(types[1])
                                if (TextUtils.isEmpty(language)) {
                                    val engineInfo = RecognizerManager.getInstance().getRecognizer(1, null)
                                    language = if (engineInfo == null) "" else engineInfo.language
                                }
                            }
                            if (TextUtils.isEmpty(language)) {
                                val defaultModel = RecognizerManager.getInstance().getCurrentModel()
                                if (defaultModel != null) {
                                    language = defaultModel.model.language
                                }
                            }
                            // "cmn" models are reported as plain Chinese
                            val languageCode = if (TextUtils.isEmpty(language)) "" else if (language.startsWith("cmn")) "zh" else language
                            val recordId = record.audio.id
                            val recordKey = recordId.toString()
                            CallbackConstants.runAsync(RecordQuery(1, recordKey, record), SummaryResultHandler(recordId, activity, record, recordKey, languageCode, results) as (Any?) -> Any?)
                        }
                    }
                } else if (id == 2131362242 || id == 2131362241) {
                    // Either of these two ids opens the speaker picker, which needs an activity
                    // and a speakerFilter. show is called only when the dialog exists and is not
                    // already showing, so a repeated tap does not show it again.
                    val activity = host.getActivity()
                    if (activity != null) {
                        val resultsModel = host.sttViewModel!!
                        val transcriptModel = resultsModel.speakerFilter
                        if (transcriptModel != null) {
                            val picker = SpeakerPickerDialog(activity, transcriptModel, resultsModel)
                            picker.presenter = ActionConsumer(resultsModel, 2)
                            val dialog = picker.dialog
                            if (dialog != null && !dialog.isShowing) {
                                dialog.show()
                            }
                        }
                    }
                }
            }
            10 -> {
                // If a session exists and its buffer has room, the session is unpaused in place. A
                // maxSamples of 0 admits any buffered count. Otherwise the code falls through to
                // startStt(1) on the session, if there is one.
                val helper2 = target as OfflineSttFragment
                val controller = helper2.sttManager!!.speechSession
                if (controller != null) {
                    val limit = controller.maxSamples
                    if (limit == 0 || controller.bufferedSamples < limit) {
                        controller.paused = false
                        val currentTime = controller.recorder.getTotalDuration().toInt()
                        val lastMark = controller.lastResultEnd
                        // A gap of more than 1000 since lastResultEnd is emitted as its own
                        // segment before restarting. For example, a lastResultEnd of 4000 and a
                        // duration of 5500 emit 4000 to 5500, while a duration of 4800 emits
                        // nothing.
                        if (currentTime - lastMark > 1000) {
                            controller.emitSegment(1, lastMark, currentTime, -1)
                        }
                        controller.onStart(1)
                        helper2.lrcView!!.setSttManualPaused(false)
                        helper2.lrcView!!.setRunning(true)
                        // Returning here means the startStt path below runs only when there is no
                        // session or its buffer is full.
                        return
                    }
                }
                helper2.lrcView!!.setSttManualPaused(false)
                helper2.sttManager!!.speechSession?.startStt(1)
            }
            11 -> {
                val adapter = target as ResultAdapter
                // The pending flag is cleared first. The click log then carries user_type pro or
                // free, depending on i_2.t().
                adapter.ratingPending = false
                val isPurchased = i_2.t()
                EventLogger.getInstance()
                BqGateway.logUiClick("rating", null, "submit_rating", "google_score", "rate_stt_gp_api",
                        BqGateway.bundleOf("user_type", if (isPurchased) "pro" else "free"))
                val activityParent = App.instance!!.tracker.getActivity()
                if (activityParent != null) {
                    // reviewRequested and both rate preferences are set only when the tracker has
                    // a current activity. The review flow runs on a new Main-dispatcher scope
                    // backed by its own SupervisorJob.
                    RatingHelper.getInstance().reviewRequested = true
                    val job = SupervisorJob()
                    val context = Dispatchers.Main + job
                    CoroutineScope(context).launch(block = reviewFlowCoroutine(activityParent, null, null))
                    MediaUtils.saveRatePreference(activityParent.applicationContext, "rate_google_api", true)
                    MediaUtils.saveRatePreference(activityParent.applicationContext, "rate_time_last", System.currentTimeMillis())
                }
                EventLogger.getInstance()
                // rateProps alternates keys and values for bundleOf: language paired with the type
                // 1 STT language, and rating paired with 5.
                val rateProps = arrayOfNulls<Any>(4)
                rateProps[0] = "language"
                rateProps[1] = adapter.sourceRepository!!.getSttLanguage(1)
                rateProps[2] = "rating"
                // Integer division truncates before the conversion to minutes. For example, a
                // duration of 125999 gives 125, then 125 / 60.0, about 2.08.
                val duration = (adapter.sourceRepository!!.audio.duration / 1000L).toInt()
                val durationMinutes = duration / 60.0
                rateProps[3] = 5
                BqGateway.logFlowAction("stt_offline", "offline_stt_flow", "rate_stt", null, null, null, null, "success", null,
                        null, null, durationMinutes, BqGateway.bundleOf(*rateProps), "complete")
                // The rate state is stored as 1 and written to the database. Only then is
                // DispatchRunnable(adapter, 20) posted, to run later on the view's UI thread.
                adapter.sourceRepository!!.audio.setRateState(1)
                AudioManager2.getInstance().updateInDatabase(adapter.sourceRepository!!)
                view.post(DispatchRunnable(adapter, 20))
            }
            12 -> i1_2.b(target as i1_2, view)
            else -> {
                val promptActivity = target as YubiKeyPromptActivity
                synchronized(promptActivity) {}
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the prompt as
                // cancelled.
                promptActivity.setResult(0)
                promptActivity.finish()
            }
        }
    }
}
