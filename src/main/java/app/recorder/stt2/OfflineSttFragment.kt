/*
 * Drives the offline transcription panel. It listens to the shared AudioRecordingManager as a
 * RecordingListener and rebuilds the top, middle and bottom containers to match the current state,
 * from a missing model through download progress to a running recognizer of type 1. refreshPanel
 * picks which panel to show. updateRunningState then sets the LrcView's running flag and stop
 * message, and updateProgress redraws the trial countdown on each sample. Download progress
 * arrives through holders registered in the ModelDownloader2 singleton, which outlives the
 * fragment, so onDestroy must unregister them along with the manager listener added in
 * setupActivity.
 */
package app.recorder.stt2

import app.recorder.stt.RecordingEntry
import app.ads.ClickActionHandler
import actions.TrialClickListener
import app.ads.ViewClickRouter
import app.analytics.BqGateway as EventTracker
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.b_2
import androidx.media3.ui.k_2
import androidx.media3.ui.l_2
import click.FragmentClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mbridge.msdk.config.dynamic.baseview.cusview.a_2
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import app.model.download.ModelDownloader2
import app.model.download.ReadyCallback
import kotlin.jvm.internal.i_2
import kotlin.math.max
import app.audio4.EventLogger
import app.audio.ShareDialogHolder
import app.dialog.LiveDataObserver
import app.core2.RecognizerManager
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.recorder.stt.RecordingListener
import app.media.PrefsStore
import app.transcript.SpeakerIdUpdater

class OfflineSttFragment : SttPanelFragment(), RecordingListener {
    /**
     * Activity-scoped and created once in setupActivity. It receives every result batch before the
     * base class shows it, and it also becomes the LrcView adapter's time formatter.
     */
    var viewModel: SpeakerIdUpdater? = null
    /**
     * Starts at DEFAULT_MODE and is overwritten from the "recorder_stt_offline_style" value in
     * refreshPanel. Mode 0 shows the trial countdown panel, and mode 1 shows the retry view in
     * updateRunningState.
     */
    var sttMode = DEFAULT_MODE
    /**
     * The one holder this fragment keeps in ModelDownloader2.progressViews. It is replaced on each
     * progress panel and removed in onDestroy.
     */
    var progressListener: ProgressHolder? = null
    /**
     * Created once and re-registered on each progress panel. When the downloader reports ready, it
     * reruns refreshPanel.
     */
    var modelListener: ReadyCallback? = null
    /**
     * Inflated once and reused across refreshes. refreshPanel clears the containers first because
     * a View can have only one parent.
     */
    var downloadingView: View? = null
    var progressView: View? = null
    /**
     * Both are found inside progressView. They stay null until the mode-0 panel is built, and
     * updateProgress returns early until then.
     */
    var progressIndicator: CircularProgressIndicator? = null
    var progressText: TextView? = null
    var retryView: View? = null
    var dataHolder: ShareDialogHolder? = null
    /**
     * Makes onFirstShow call refreshPanel only on the first time the page is shown.
     */
    var firstLaunch = true
    /** The bottom sheet app.ads.DispatchRunnable op 18 dismisses. */
    lateinit var sheetHolder: app.dialog.BottomSheetPicker

    override fun onSttChanged() {
        updateRunningState()
    }

    /**
     * Feeds the view model first, then lets the base class update the LrcView, then re-evaluates
     * the running state.
     */
    override fun onItemsUpdated(items: List<*>, isEnd: Boolean) {
        if (viewModel != null) {
            viewModel?.addResults(items as List<ResultData>)
        }
        super.onItemsUpdated(items, isEnd)
        updateRunningState()
    }

    override fun getSelectedIndex(): Int {
        return 1
    }

    override fun onFirstShow() {
        if (firstLaunch) {
            firstLaunch = false
            refreshPanel()
        }
    }

    /**
     * Logs the end of the offline flow with success when index > 0, and with fail plus the reasons
     * "stt_engine" and "no_content" otherwise. Returns without logging if no recognizer of type 1
     * exists.
     */
    override fun setSelectedIndex(index: Int) {
        super.setSelectedIndex(index)
        val recognizer = RecognizerManager.getInstance().getRecognizer(1, null)
            ?: return
        EventLogger.getInstance()
        val title = recognizer.title
        val recorder = sttManager!!.recorder
        // The duration is sent in minutes. For example, 90000 ms becomes 90000 / 60000.0 = 1.5.
        val duration = if (recorder == null) 0L else recorder.getTotalDuration()
        val success = index > 0
        EventTracker.logFlowAction(
            "stt_offline",
            "offline_stt_flow",
            "recorder_offline_stt",
            "recorder",
            null,
            null,
            null,
            if (success) "success" else "fail",
            if (success) null else "stt_engine",
            if (success) null else "no_content",
            null,
            duration / 60000.0,
            EventTracker.bundleOf("language", title, "stt_type", "offline"),
            "complete"
        )
    }

    /**
     * Clears the LrcView's manual-pause flag only when the session was paused, then refreshes the
     * running state.
     */
    override fun onSttResumed() {
        val session = sttManager!!.speechSession
        if (session != null && session.paused) {
            lrcView!!.setSttManualPaused(false)
        }
        updateRunningState()
    }

    /**
     * The downloader lists belong to a singleton, so holders left in them would keep calling into
     * a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (progressListener != null) {
            ModelDownloader2.getInstance().progressViews.remove(progressListener!!)
            progressListener = null
        }
        if (modelListener != null) {
            ModelDownloader2.getInstance().progressListeners.remove(modelListener!!)
            modelListener = null
        }
        sttManager!!.removeListener(this)
    }

    override fun onRecordingStarted() {}
    override fun onFinished(segments: ArrayList<RecordingEntry>, fromCache: Boolean, offsetMs: Long) {}
    /**
     * With a session, the countdown is redrawn only when maxSamples is nonzero. Without a session,
     * it depends on i_2.t() being false. In both cases the mode must be DEFAULT_MODE and the
     * session must not be paused.
     */
    override fun onSample(chunkIndex: Short, compressedSize: Long, totalSize: Long) {
        val session = sttManager!!.speechSession
        if ((if (session != null) session.maxSamples != 0 else !i_2.t()) && sttMode == DEFAULT_MODE) {
            val current = sttManager!!.speechSession
            if (current == null || !current.paused) {
                updateProgress()
            }
        }
    }

    override fun onError(code: Int, message: String?) {}
    override fun onStopped() {}
    /**
     * Does nothing unless the engine is running. Otherwise it clears all three containers and
     * builds exactly one state panel, returning right after the panel that applies.
     */
    override fun refreshPanel() {
        if (!sttManager!!.isEngineRunning()) {
            return
        }
        topContainer!!.removeAllViews()
        middleContainer!!.removeAllViews()
        bottomContainer!!.removeAllViews()
        val model = RecognizerManager.getInstance().getCurrentModel()
        // With no current model, it shows a tip chosen by i_2.t() and a "go to set" link.
        if (model == null) {
            val inflate: View =
                LayoutInflater.from(context).inflate(R.layout.panel_stt_setting, topContainer, false)
            val tvTip: TextView = inflate.findViewById(R.id.tv_tip_1)
            if (i_2.t()) {
                tvTip.setText(R.string.cloud_tip)
            } else {
                tvTip.setText(R.string.transcription_not_available_due_to_no_available_models)
            }
            val tvSettingTip: TextView = inflate.findViewById(R.id.tv_tip_2)
            tvSettingTip.setText(R.string.go_to_set)
            tvSettingTip.setOnClickListener(k_2(this, 8))
            topContainer!!.addView(inflate)
            return
        }
        val session = sttManager!!.speechSession
        // A session that already holds a recognizer of type 1 counts as running, even if that type
        // is paused.
        val hasRunningSessionForType = session != null && session.speechEngine.findRecognizer(1) != null
        if (hasRunningSessionForType) {
            if (i_2.t()) {
                val current = sttManager!!.speechSession
                // Resumes type 1 only if it is in the engine's pausedTypes.
                if (current != null && current.speechEngine.pausedTypes.contains(1)) {
                    val resumed = sttManager!!.speechSession
                    if (resumed != null) {
                        // The gap segment and the started flag apply only when maxSamples is 0.
                        // The gap is filled only if the session had started and the gap exceeds
                        // 3000 ms. For example, position 10000 and lastEnd 6000 give a 4000 ms
                        // gap, so emitSegment(1, 6000, 10000, -1) is called.
                        if (resumed.maxSamples == 0) {
                            if (resumed.started) {
                                val position = resumed.recorder.getTotalDuration().toInt()
                                val lastEnd = resumed.lastResultEnd
                                if (position - lastEnd > 3000) {
                                    resumed.emitSegment(1, lastEnd, position, -1)
                                }
                            }
                            resumed.started = true
                        }
                        resumed.speechEngine.resumeType(1)
                        resumed.paused = false
                    }
                }
            } else {
                sttMode = b_2.b().d("recorder_stt_offline_style")
                // Only mode 0 builds the running and trial panels here. Other modes leave the
                // containers empty and rely on updateRunningState.
                if (sttMode == 0) {
                    val inflater = LayoutInflater.from(context)
                    // The running view is added only while type 1 is enabled. The trial panel
                    // below is added either way.
                    if (sttManager!!.isSttTypeEnabled(1)) {
                        if (downloadingView == null) {
                            downloadingView = inflater.inflate(R.layout.panel_stt_running, middleContainer, false)
                        }
                        middleContainer!!.addView(downloadingView)
                    }
                    if (progressView == null) {
                        progressView = inflater.inflate(R.layout.panel_stt_trial, bottomContainer, false)
                        progressIndicator = progressView!!.findViewById(R.id.pb_download)
                        progressText = progressView!!.findViewById(R.id.tv_time_left)
                    }
                    updateProgress()
                    bindPayButton(progressView!!, "voiceSTT", null, "offline_no_pay")
                    bottomContainer!!.addView(progressView)
                }
            }
            updateRunningState()
        } else {
            // The model exists but is not usable for type 1, so the panel shows the fix tip with
            // the model title and a retry link.
            if (!model.isUsable(1)) {
                val tip = String.format(
                    getString(R.string.fix_engine_tip),
                    model.model.title
                )
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.panel_stt_setting, topContainer, false)
                inflate.findViewById<TextView>(R.id.tv_tip_1).setText(tip)
                val tvRetry: View = inflate.findViewById(R.id.tv_tip_2)
                tvRetry.setOnClickListener(TrialClickListener(this, 5))
                topContainer!!.addView(inflate)
                return
            }
            val downloadState = ModelDownloader2.getInstance()
                .getModeState(model.offlineInfo)
            // Any download state other than 5 gets a panel here. States 2 and 4 get the progress
            // panel, and every other state gets the download prompt.
            if (downloadState != 5) {
                if (downloadState == 2 || downloadState == 4) {
                    val inflate: View =
                        LayoutInflater.from(context).inflate(R.layout.panel_stt_progress, topContainer, false)
                    val pb: CircularProgressIndicator = inflate.findViewById(R.id.pb_download)
                    val tv: TextView = inflate.findViewById(R.id.tv_status)
                    // Removes the previous holder first, so the singleton keeps at most one holder
                    // from this fragment across repeated refreshes.
                    if (progressListener != null) {
                        ModelDownloader2.getInstance().progressViews.remove(progressListener!!)
                    }
                    val holder = ProgressHolder(tv, pb)
                    progressListener = holder
                    val holders = ModelDownloader2.getInstance().progressViews
                    if (!holders.contains(holder)) {
                        holders.add(holder)
                    }
                    if (modelListener == null) {
                        modelListener = ReadyCallback { refreshPanel() }
                    }
                    ModelDownloader2.getInstance().addProgressListener(modelListener!!)
                    topContainer!!.addView(inflate)
                    val current = RecognizerManager.getInstance().getCurrentModel()
                    if (current != null) {
                        val mode = ModelDownloader2.getInstance().resolveMode(current.offlineInfo)
                        // Seeds the new views with the current percentage instead of waiting for
                        // the next callback. The total > 0 check avoids dividing by zero. For
                        // example, 25 of 100 units gives 25%.
                        if (mode != null && mode.getTotalSize() > 0L) {
                            val progress = (mode.getCurrentSize().toFloat() / mode.getTotalSize() * 100.0f).toInt()
                            tv.text = "$progress%"
                            pb.setProgress(progress)
                        }
                    }
                    return
                }
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.panel_stt_setting, topContainer, false)
                val tv: TextView = inflate.findViewById(R.id.tv_tip_1)
                val mode = ModelDownloader2.getInstance().resolveMode(model.offlineInfo)
                // Prefers the resolved mode's total size and falls back to offlineInfo.size when
                // no mode resolves.
                val size: Long = if (mode == null) model.offlineInfo.size else mode.getTotalSize()
                val loadedCache = ModelDownloader2.hasModelFiles(model.offlineInfo)
                // When model files already exist, the text offers to retry loading. Otherwise it
                // offers a download of the stated size.
                if (loadedCache) tv.text = String.format(
                    getString(R.string.load_stt_retry_tip),
                    Formatter.formatFileSize(App.appContext, size)
                ) else tv.text =
                    String.format(
                        getString(R.string.without_model_tip),
                        Formatter.formatFileSize(App.appContext, size)
                    )
                val tvDownload: TextView =
                    inflate.findViewById(R.id.tv_tip_2)
                tvDownload.setText(R.string.download)
                tvDownload.setClickable(true)
                tvDownload.setOnClickListener(
                    a_2(
                        2,
                        this,
                        model
                    )
                )
                topContainer!!.addView(inflate)
                return
            }
            // State 5 with the "auto_stt" preference (default true) starts recognition at once by
            // flushing pending audio for type 1. With the preference off, it shows a start button.
            if (PrefsStore.getInstance().prefs.getBoolean("auto_stt", true)) {
                sttManager!!.flushPendingAudio(1)
                updateRunningState()
            } else {
                val inflate: View =
                    LayoutInflater.from(context).inflate(R.layout.panel_stt_start, topContainer, false)
                val btn: MaterialButton = inflate.findViewById(R.id.btn_start)
                btn.setText(R.string.start)
                inflate.findViewById<View>(R.id.btn_start).setOnClickListener(FragmentClickListener(this, 9))
                topContainer!!.addView(inflate)
            }
        }
    }

    /**
     * When type 1 is enabled, it marks the LrcView as running and, in mode 1, drops the retry
     * view. Otherwise it acts only when a current model is in download state 5. It then stops the
     * view with a message: none plus a retry view in mode 1, the pause tip in other modes, or the
     * fix tip if the model is unusable. When there is no model or the state differs from 5, the
     * LrcView's running flag is left as it was.
     */
    fun updateRunningState() {
        if (sttManager!!.isSttTypeEnabled(1)) {
            lrcView!!.setRunning(true)
            if (sttMode == 1) {
                bottomContainer!!.removeAllViews()
            }
        } else {
            val model = RecognizerManager.getInstance().getCurrentModel()
            if (model == null || ModelDownloader2.getInstance()
                    .getModeState(model.offlineInfo) != 5
            ) {
                return
            }
            if (model.isUsable(1)) {
                // Removes the running view that refreshPanel added to the middle container.
                middleContainer!!.removeAllViews()
                if (sttMode == 1) {
                    lrcView!!.setStopMsg(null)
                    bottomContainer!!.removeAllViews()
                    if (retryView == null) {
                        retryView = layoutInflater.inflate(
                            R.layout.panel_stt_retry,
                            bottomContainer,
                            false
                        )
                        retryView!!.findViewById<View>(R.id.tv_retry)
                            .setOnClickListener(l_2(this, 12))
                    }
                    bottomContainer!!.addView(retryView)
                } else {
                    lrcView!!.setStopMsg(lrcView!!.context.getString(R.string.stt_pause_tip))
                }
            } else {
                lrcView!!.setStopMsg(
                    i_2.z(
                        R.string.fix_engine_tip, model.model.title
                    )
                )
            }
            lrcView!!.setRunning(false)
        }
    }

    /**
     * Counts down a 120-second allowance from the session's bufferedSamples. For example, 480000
     * samples gives 480000 / 16000 = 30 seconds used, so 90 seconds are left, the indicator shows
     * 75 and the text reads "90s". With no session or maxSamples of 0, the full 120 is shown.
     */
    fun updateProgress() {
        if (progressIndicator == null || progressText == null) {
            return
        }
        val session = sttManager!!.speechSession
        val secUsed =
            if (session != null && session.maxSamples != 0) session.bufferedSamples / 16000 else 0
        // Seconds left out of 120
        val secLeft = max(0, 120 - secUsed)
        progressIndicator!!.setProgress((secLeft.toFloat() / 120.toFloat() * 100f).toInt())
        progressText!!.text = "${secLeft}s"
    }


    /**
     * Called from the base class's onViewCreated. The listener added here is removed in onDestroy.
     */
    override fun setupActivity(activity: AppCompatActivity) {
        sttManager!!.addListener(this)
        if (viewModel == null) {
            viewModel = ViewModelProvider(activity)[SpeakerIdUpdater::class.java]
            viewModel!!.speakersLiveData.observe(activity, LiveDataObserver(this, 1))
        }
        refreshPanel()
        val adapter = lrcView!!.adapter
        // Installs the view model as the time formatter only if none is set.
        // notifyItemRangeChanged then rebinds the rows already shown so they use it.
        if (adapter != null && adapter.timeFormatter == null) {
            adapter.timeFormatter = viewModel
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        lrcView!!.setOnPauseSttClickListener(ViewClickRouter(this, 9))
        lrcView!!.setOnResumeSttClickListener(ClickActionHandler(this, 10))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
