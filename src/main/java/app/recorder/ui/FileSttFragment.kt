/*
 * Runs speech-to-text for one audio and decides what the result area shows: a queued task's wait
 * or cancel item, the transcript with its speaker and summary controls, or a model download
 * prompt. onDataChanged finds the RecordTask in TaskLocks.lock whose TaskTiming names this audio.
 * It also registers an ItemUpdateListener so that task changes reach the fragment. refreshData
 * then rebuilds the three layouts from currentTask, SttHolder and the model state that
 * ModelDownloader2 reports. onSttClick, startRecognition and switchSource start local recognition,
 * flag a model download through replaceModel, or submit a file job. onDestroy unregisters the
 * listeners and stops the countdown handler.
 */
package app.recorder.ui

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.AudioPlayActivity
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.ads.ClickActionHandler
import app.ads.DurationRunnable
import app.ads.ExportTask
import app.audio4.EventLogger
import app.ui.ClickRouter
import app.ui2.SpeakerNameObserver
import app.ui.ClickHandler
import app.bridge.DelayedTask
import app.ads2.RemoteConfig
import androidx.activity.result.contract.ActivityResultContracts
import data.DeleteTaskAction
import app.data.TaskDbAction
import app.data.TaskLocks
import app.net.CallbackConstants
import app.tracking.MessageDispatcher
import app.billing3.ActivityDataHandler
import app.core2.SttHolder
import app.core2.RecognizerManager
import app.stt.TaskTiming
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.task3.TaskProgress
import app.onlinetask.TaskManagerBase
import app.billing.PurchaseViewModel
import app.dialog.CheckableMessageDialog
import app.dialog.CustomAlertDialogBuilder
import app.dialog.DialogClickListener
import app.dialog.MessageItem
import app.model.download.ModelDownloader2
import app.core2.SttManager
import app.media.PrefsStore
import app.core2.SttModelEntry
import source.SwitchSourceCallback
import app.task3.RecordTask

open class FileSttFragment : AbstractSttFragment() {

    /**
     * Shared by the filter icon, the filter text, the speaker group and the summary button, which
     * refreshData wires up when it first builds the check layout.
     */
    @JvmField
    val clickListener = ClickActionHandler(this, 9)
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        androidx.core.view.s1_2(this, 8) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )
    @JvmField
    var helper: MessageItem? = null
    /**
     * The online task for this audio, resolved again on each onDataChanged. When it is null,
     * isUploadEnabled shows its dialog and shouldShowRateTip returns false.
     */
    @JvmField
    var currentTask: RecordTask? = null
    /**
     * Created lazily in refreshData when a model download is pending, and removed from
     * ModelDownloader2's progress listeners in onDestroy.
     */
    @JvmField
    var taskListener: PlayerRefreshCallback? = null
    /**
     * Created once and added to TaskLocks.lock.pendingList; onDestroy removes it again.
     */
    @JvmField
    var progressListener: ItemUpdateListener? = null
    /** Shown while SttFileCallback prepares the audio for an online task; ViewModelCleaner stops it. */
    var progressDialog: app.dialog.LoadingDialog? = null
    /**
     * Kept only while the task state is 256, where the label starts at 0. It is cleared for state
     * 512, where the label reads 100.
     */
    @JvmField
    var waitingText: TextView? = null
    /**
     * Set when startRecognition finds the model not in state 5. While it is set, hasLrcResult
     * stops recognition and reports no result.
     */
    @JvmField
    var pendingPlay = false
    /**
     * The label the posted DelayedTask uses for the countdown. It is nulled each time the
     * countdown handler is cleared.
     */
    @JvmField
    var countdownText: TextView? = null
    /**
     * Created lazily on the main looper; refreshData and onDestroy drop all of its pending
     * callbacks.
     */
    @JvmField
    var handler: Handler? = null
    @JvmField
    var hintIcon: ImageView? = null
    @JvmField
    var hintText: TextView? = null
    @JvmField
    var progressBar: CircularProgressIndicator? = null
    @JvmField
    var progressLabel: TextView? = null
    /**
     * The speaker group from layout_stt_check. While it is null, refreshData inflates that layout
     * and attaches its observers; after that, refreshData only moves the existing panel.
     */
    @JvmField
    var rootPanel: View? = null
    @JvmField
    var secondaryPanel: View? = null
    /**
     * Mirrors onHiddenChanged. It starts true, so scheduleShow does nothing until the fragment is
     * reported as visible.
     */
    @JvmField
    var isHidden = true
    @JvmField
    var active = true
    /**
     * Set when the 300 ms delayed show is posted, so a second scheduleShow before it runs posts
     * nothing more.
     */
    @JvmField
    var delayedShowPending = false

    /**
     * With no task for this audio, shows the confirm dialog with its two actions and reports true.
     * SttResultListener.isAllowed returns the inverse of this result.
     */
    final override fun isUploadEnabled(): Boolean {
        if (currentTask == null) {
            showConfirmDialog(DurationRunnable(this, 20), 2131951967, ExportTask(this, 12), false)
            return true
        }
        return false
    }

    /**
     * Combines the parent's result check with MessageDispatcher.isExhausted for the current task.
     * It returns true when a result exists or the task is exhausted, unless one of the early exits
     * below stops recognition first.
     */
    final override fun hasLrcResult(): Boolean {
        var hasLrc = super.hasLrcResult()
        // A missing task counts as not exhausted.
        val isRunning = currentTask?.let { MessageDispatcher.isExhausted(it) } ?: false
        if (hasLrc && !isRunning) {
            sttConfig?.let {
                // Model state 5 with pendingPlay set clears the flag and returns false. State 5
                // without the flag keeps the result. Any state other than 0 or 5 stops recognition
                // and returns false.
                when (ModelDownloader2.getInstance().getModeState(it.offlineInfo)) {
                    5 -> {
                        if (pendingPlay) { pendingPlay = false; switchSourceReset(); return false }
                    }
                    0 -> {}
                    else -> { switchSourceReset(); return false }
                }
            }
            // Reached with no config, with state 0, or with state 5 and no pending play, so only
            // the first two cases can still see the flag set here.
            if (pendingPlay) { switchSourceReset(); return false }
        }
        if (!hasLrc) { if (!isRunning) return false }
        return true
    }

    /**
     * Does anything only when i_2.t() is true. If h_2.v reports an entry for type 1 and this audio
     * id, recognition resumes. Otherwise, with the stt_when_upgrade flag on, recognition restarts
     * when the last item has kind 19 and SttHolder does not report the audio for type 1.
     */
    final override fun refreshIfAttached() {
        super.refreshIfAttached()
        if (kotlin.jvm.internal.i_2.t()) {
            audio?.let {
                if (androidx.datastore.preferences.protobuf.h_2.v(1, it.audio.id.toString())) {
                    resumeRecognition()
                    return
                }
                if ((androidx.localbroadcastmanager.content.b_2.b().b as RemoteConfig).isEnabled("stt_when_upgrade")) {
                    val segments = sttViewModel!!.allItems
                    if (!segments.isEmpty() &&
                        (segments[segments.size - 1] as ResultData).kind.toInt() == 19 &&
                        !SttHolder.instance.isAvailable(audio, 1)) {
                        startRecognition()
                    }
                }
            }
        }
    }

    /**
     * After the parent stores the data, the progress ring is refreshed only when i_2.t() is false.
     * The rate prompt is considered only when i_2.t() is true, rateState is 0, the list is not
     * empty and SttHolder does not report the audio.
     */
    final override fun setResultData(data: List<ResultData>?) {
        super.setResultData(data)
        if (!kotlin.jvm.internal.i_2.t()) {
            updateProgress(data)
        }
        if (audio.audio.rateState == 0 && !data!!.isEmpty() && !SttHolder.instance.isAvailable(audio, 1) && kotlin.jvm.internal.i_2.t()) {
            // No rating prompt while any item of type 19 is present
            if (data.none { item -> item.kind.toInt() == 19 }) {
                // Sums the text of items whose kind has bit 0x10 set. Example: items of 30 and 25
                // characters reach 55, which is over 50, so the prompt is enabled and the return
                // leaves setResultData.
                var length = 0
                data.forEach { item ->
                    if ((item.kind.toInt() and 0x10) == 16) {
                        length += item.text.length
                        if (length > 50) {
                            lrcView!!.setRateShowAble(true)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets the speaker click listener, then scans the shared task entries. The first task whose
     * listener is a TaskTiming carrying this audio id becomes currentTask, and no match leaves it
     * null.
     */
    final override fun onDataChanged() {
        lrcView!!.setOnChangSpeakerClickListener(SpeakerSelectCallback(this))
        val audioId = audio.audio.id.toString()
        currentTask = (TaskLocks.lock.entries as List<RecordTask>).firstOrNull {
            val extra = it.listener
            extra is TaskTiming && extra.taskExtra.audioId == audioId
        }
        if (progressListener == null) {
            progressListener = ItemUpdateListener(this)
        }
        val listener = progressListener!!
        val manager = TaskLocks.lock
        // The contains check keeps repeated onDataChanged calls from registering the same listener
        // twice.
        val listeners = manager.pendingList as MutableList<Any?>
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        (manager.store as LiveData<Any?>).observe(viewLifecycleOwner, ActivityDataHandler(this, 1))
    }

    /**
     * Empties all three layouts first, so every call rebuilds them. The first matching case wins:
     * a task that is not exhausted, then an available or finished transcript, then the model
     * prompts.
     */
    final override fun refreshData() {
        resultLayout!!.removeAllViews()
        progressLayout!!.removeAllViews()
        failLayout!!.removeAllViews()
        currentTask?.let {
            if (!MessageDispatcher.isExhausted(it)) {
                // Count 5 stops any countdown and shows the cancel item with its two buttons in
                // place of the waiting label.
                if (currentTask?.count == 5) {
                    handler?.removeCallbacksAndMessages(null)
                    countdownText = null
                    val view1 = LayoutInflater.from(getContext()).inflate(R.layout.layout_stt_cancel_item, resultLayout, false)
                    view1.findViewById<View>(2131363182).setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 6))
                    view1.findViewById<View>(2131362731).setOnClickListener(com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 5))
                    resultLayout!!.addView(view1)
                    return
                }
                val v = LayoutInflater.from(getContext()).inflate(R.layout.layout_stt_wait_item, resultLayout, false)
                val progressText = v.findViewById<TextView>(R.id.progress_text)
                val task = currentTask
                // State 256 shows 0% and keeps the label, and state 512 shows 100%. Any other
                // state uses the TaskTiming window, and a listener that is not a TaskTiming leaves
                // the label as inflated.
                if (task?.state == 256) {
                    progressText.text = getString(R.string.x1_waiting, 0)
                    waitingText = progressText
                } else if (task?.state == 512) {
                    waitingText = null
                    progressText.text = getString(R.string.x1_waiting, 100)
                } else {
                    val extra = task?.listener
                    if (extra is TaskTiming) {
                        // Count down only while the task's wait time has not yet elapsed
                        if (extra.startTimeMs == 0L || extra.processDurationMs == 0L || SystemClock.elapsedRealtime() - extra.startTimeMs > extra.processDurationMs) {
                            handler?.removeCallbacksAndMessages(null)
                            countdownText = null
                            progressText.setText(R.string.stt_counting_down)
                        } else {
                            countdownText = progressText
                            if (handler == null) { handler = Handler(Looper.getMainLooper()) }
                            handler?.post(DelayedTask(this, 1))
                        }
                    }
                }
                resultLayout!!.addView(v)
                return
            }
        }

        // hasLrcResult is evaluated only when SttHolder does not report the audio. It may stop
        // recognition and clear pendingPlay as it runs.
        if (SttHolder.instance.isAvailable(audio, 1) || hasLrcResult()) {
            // The progress card with its purchase offer is added only when i_2.t() is false.
            if (!kotlin.jvm.internal.i_2.t()) {
                val inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_stt_progress_init, failLayout, false)
                progressBar = inflate2.findViewById(R.id.progress)
                progressLabel = inflate2.findViewById(R.id.progress_label)
                // Imported audio hides the sync view and skips the progress fill. Other audio
                // fills progress from the view model's items.
                if (audio?.isFromImport() == true) {
                    inflate2.findViewById<View?>(R.id.sync)?.visibility = View.GONE
                } else {
                    updateProgress(null)
                }
                val activity = getActivity()
                if (activity != null) {
                    // The activity-scoped PurchaseViewModel is fetched once, and refreshTask is
                    // queued on it only at that moment.
                    if (taskRunner == null) {
                        taskRunner = ViewModelProvider(activity).get(PurchaseViewModel::class.java)
                        taskRunner?.addPendingTask(refreshTask)
                    }
                    val purchaseButton = inflate2.findViewById<Button>(R.id.buy_button)
                    val icon = progressLayout!!.findViewById<TextView?>(R.id.icon)
                    val drawal = inflate2.findViewById<TextView>(R.id.drawal)
                    val clickable = DialogClickListener(2, activity, "offline")
                    purchaseButton.setOnClickListener(clickable)
                    icon?.setOnClickListener(clickable)
                    // Turned off after the listener is attached, because setOnClickListener makes
                    // a view clickable again.
                    purchaseButton.setClickable(false)
                    if (audio?.isFromImport() == true) {
                        purchaseButton.visibility = View.GONE
                        drawal.visibility = View.GONE
                    } else {
                        val product = taskRunner?.findPurchasableProduct()
                        if (taskRunner != null && product != null) {
                            // A product with a free trial is labelled with the monthly price
                            // string, and any other product with the yearly one.
                            val isMonthly = product.hasFreeTrial()
                            var price = product.description
                            val priceUnit = if (isMonthly) R.string.x1_monthly else R.string.x1_year
                            drawal.setText(kotlin.jvm.internal.i_2.z(priceUnit, price))
                            purchaseButton.setText(R.string.none)
                            inflate2.setOnClickListener(OfflineSttClickListener(this, taskRunner!!, product))
                        }
                    }
                }
                failLayout!!.addView(inflate2)
            }
            // The first build inflates the check layout and attaches the speaker, status, filter
            // and pair observers once, all tied to viewLifecycleOwner.
            if (rootPanel == null) {
                progressLayout!!.addView(LayoutInflater.from(context).inflate(R.layout.layout_stt_check, progressLayout, false))
                rootPanel = progressLayout!!.findViewById(R.id.speakerGroup)
                secondaryPanel = progressLayout!!.findViewById(R.id.speakerGroupProgressbar)
                hintIcon = progressLayout!!.findViewById(R.id.filterIcon)
                hintText = progressLayout!!.findViewById(R.id.filterValue)
                hintIcon?.setOnClickListener(clickListener)
                hintText?.setOnClickListener(clickListener)
                hintText?.setClickable(false)
                rootPanel?.setOnClickListener(clickListener)
                speakerViewModel!!.speakersLiveData.observe(viewLifecycleOwner, SpeakerNameObserver(this, 1))
                speakerViewModel!!.statusLiveData.observe(viewLifecycleOwner, LrcModeObserver(this))
                // The summary button: ClickActionHandler kind 9 knows it by its id (summaryBtn).
                val earpiece = progressLayout!!.findViewById<View>(R.id.summaryBtn)
                earpiece.setOnClickListener(clickListener)
                sttViewModel!!.filterActiveLiveData.observe(viewLifecycleOwner, ClickableObserver(this))
                speakerViewModel!!.pairsLiveData.observe(viewLifecycleOwner, RecyclerRangeObserver(this))
            } else {
                // Later builds move the speaker group's parent into the emptied progressLayout, so
                // its observers stay attached. It is removed from its old parent first because a
                // view can have only one parent. A delayed show is then requested.
                progressLayout!!.removeAllViews()
                (rootPanel?.parent as View?)?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                    progressLayout!!.addView(it)
                    scheduleShow()
                }
            }
        } else {
            // No transcript is available. With no config, the free-model item appears; a usable
            // config depends on the model state; an unusable one shows the extra-model notice.
            val config = sttConfig
            if (config == null) {
                val inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_stt_model_free, resultLayout, false)
                inflate.findViewById<View>(2131362731).setOnClickListener(androidx.media3.ui.k_2(this, 7))
                inflate.findViewById<View>(R.id.stt_rewarded_batch).setOnClickListener(androidx.media3.ui.l_2(this, 11))
                resultLayout!!.addView(inflate)
            } else if (config.isUsable(1)) {
                // State 5 with replaceModel set consumes the flag and starts recognition unless
                // SttHolder already reports the audio. States 2 and 4 with the flag set listen for
                // download progress and show a placeholder instead.
                when (ModelDownloader2.getInstance().getModeState(config.offlineInfo)) {
                    5 -> {
                        if (ModelDownloader2.getInstance().replaceModel) {
                            ModelDownloader2.getInstance().replaceModel = false
                            if (!SttHolder.instance.isAvailable(audio, 1)) {
                                startRecognition()
                            }
                        } else {
                            addResultView(config)
                        }
                    }
                    2, 4 -> {
                        if (ModelDownloader2.getInstance().replaceModel) {
                            if (taskListener == null) {
                                taskListener = PlayerRefreshCallback(this)
                            }
                            ModelDownloader2.getInstance().addProgressListener(taskListener)
                            val items = ArrayList<ResultData>()
                            // Example: a 90 000 ms audio gets one timed item covering 0 to 90 000,
                            // passed as the speaker list and posted to labelsLiveData.
                            items.add(ResultData.createTimed(0, audio.audio.duration.toInt(), -1))
                            val viewModel = speakerViewModel!!
                            viewModel.speakerList = items
                            viewModel.updateDisplay()
                            viewModel.labelsLiveData.postValue(items)
                        } else {
                            addResultView(config)
                        }
                    }
                    else -> addResultView(config)
                }
            } else {
                val inflate2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_stt_model_extra, resultLayout, false)
                val tip = inflate2.findViewById<TextView>(R.id.progress_text)
                tip.setText(String.format(getString(R.string.build_model_extra), config.model.title))
                val upgradeView = inflate2.findViewById<View>(R.id.vip_badge)
                upgradeView.setOnClickListener(ClickRouter(this, 7))
                resultLayout!!.addView(inflate2)
            }
        }
    }

    final override fun showLoading() {
    }

    /**
     * Returns true only through the parent's start, which needs a live activity, a usable config
     * and model state 5. Every other path returns false.
     */
    final override fun startRecognition(): Boolean {
        val activity = getActivity()
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val config = sttConfig
            if (config != null && config.isUsable(1)) {
                if (config.isUsable(1) && ModelDownloader2.getInstance().getModeState(config.offlineInfo) == 5) {
                    pendingPlay = false
                    // Any queued online task for this audio is dropped before local recognition
                    // starts.
                    cancelCurrentTask()
                    ModelDownloader2.getInstance().replaceModel = false
                    return super.startRecognition()
                } else {
                    // The model is not ready, so the request is remembered in pendingPlay and
                    // refreshData shows the model prompt.
                    pendingPlay = true
                    cancelCurrentTask()
                    refreshData()
                }
            } else if (config != null) {
                // A config that is not usable gets a dialog naming its model; no config at all
                // does nothing.
                val builder = CustomAlertDialogBuilder(activity)
                builder.setMessage(String.format(getString(R.string.build_model_extra), config.model.title))
                builder.setPositiveButton(2131951818, null)
                builder.setNegativeButton(R.string.common_cancel, null)
                showDialogSafely(builder.create())
            }
        }
        return false
    }

    /**
     * Always true, which sends SttResultListener down its online path.
     */
    final override fun isOnlineStt(): Boolean {
        return true
    }

    /**
     * Logs the start, then acts only inside AudioPlayActivity. No config, or model state 2 or 4,
     * sets replaceModel before starting transcription; state 5 starts it directly. Any other state
     * asks before downloading, and an unusable config does nothing.
     */
    fun onSttClick() {
        EventLogger.getInstance().logSttStart(1, "button")
        val activity = getActivity()
        if (activity is AudioPlayActivity) {
            val sttConfig = sttConfig
            if (sttConfig == null) {
                ModelDownloader2.getInstance().replaceModel = true
                activity.triggerTranscription(getSourceName(false), true, this)
            } else if (sttConfig.isUsable(1)) {
                when (ModelDownloader2.getInstance().getModeState(sttConfig.offlineInfo)) {
                    5 -> activity.triggerTranscription(getSourceName(false), true, this)
                    2, 4 -> {
                        ModelDownloader2.getInstance().replaceModel = true
                        activity.triggerTranscription(getSourceName(false), true, this)
                    }
                    else -> {
                        // The message uses the language tip when an update is needed and the
                        // download tip otherwise, filled with the model size formatted for
                        // display.
                        val title = if (ModelDownloader2.getInstance().needsUpdate(sttConfig.offlineInfo)) R.string.language_tip else R.string.title_download_model_tip
                        val builder = CustomAlertDialogBuilder(activity)
                        builder.setCancelable(false)
                        val format = kotlin.jvm.internal.i_2.z(title, Formatter.formatFileSize(
                            App.instance, sttConfig.offlineInfo.size))
                        builder.setMessage(format)
                        builder.setPositiveButton(R.string.common_sure, OnDialogConfirmListener(this, sttConfig, activity))
                        builder.setNegativeButton(2131951967, null)
                        builder.show()
                    }
                }
            }
        }
    }

    /**
     * Removes the task from the shared map, the shared list and the queue for its state, and lets
     * that queue start its next pending task. It then persists the change and posts the updated
     * list. The delete action and the reset of currentTask run even when the map no longer held
     * the task.
     */
    fun cancelCurrentTask() {
        val task = currentTask
        if (task != null) {
            val taskId = task.taskId
            val manager = TaskLocks.lock
            val removed = (manager.messagesByKey as MutableMap<String, RecordTask>).remove(taskId)
            if (removed != null) {
                val tasks = manager.entries as MutableList<RecordTask>
                tasks.remove(removed)
                // Queues are keyed by task state, so the task is cancelled in the queue matching
                // its current state.
                val queue = (manager.handlers as Map<*, *>)[removed.state] as TaskManagerBase?
                if (queue != null) {
                    queue.tasks.remove(removed)
                    queue.cancelTask(removed)
                    queue.startPending()
                }
                CallbackConstants.instance.execute(TaskDbAction(0, manager, removed))
                (manager.handlerStore as MutableLiveData<Any?>).postValue(tasks)
            }
            CallbackConstants.instance.execute(DeleteTaskAction(2, removed, taskId))
            currentTask = null
        }
    }

    /**
     * Appends the model title on a new line after the tip text. The start button and the
     * rewarded-batch button share SttModeClickListener, told apart by its second argument.
     */
    fun addResultView(config: SttModelEntry) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_stt_model_item, resultLayout, false)
        val text = view.findViewById<TextView>(R.id.tip)
        text.append("\n")
        text.append(config.model.title)
        view.findViewById<View>(R.id.start_button).setOnClickListener(SttModeClickListener(this, 1))
        view.findViewById<View>(2131362731).setOnClickListener(ClickHandler(this, 8))
        view.findViewById<View>(R.id.stt_rewarded_batch).setOnClickListener(SttModeClickListener(this, 0))
        resultLayout!!.addView(view)
    }

    /**
     * r and record go into the dialog callback together, id becomes the title, and flag both turns
     * on the checkbox and is handed to the dismiss listener. Nothing is shown while the fragment
     * is detached.
     */
    fun showConfirmDialog(
        r: Runnable?,
        id: Int,
        record: Runnable?,
        flag: Boolean
    ) {
        val activity = getActivity() ?: return
        val dialog = CheckableMessageDialog(activity, R.string.reward_limit)
        dialog.hasCheckbox = flag
        dialog.confirmResId = R.string.common_ok
        dialog.titleResId = id
        dialog.callback = RunnableCallbackPair(r, record)
        dialog.addDismissListener(SttDismissListener(flag, dialog))
        dialog.show()
    }

    /**
     * Does nothing while inactive or hidden, or while a delayed show is already pending. Without a
     * speaker group the activity shows its translate tip at once; with one, the show is posted 300
     * ms later.
     */
    fun scheduleShow() {
        if (!active) return
        if (!delayedShowPending) {
            if (isHidden) return
            if (rootPanel == null) {
                val activity = getActivity()
                if (activity is AudioPlayActivity) {
                    activity.showTranslateTip()
                }
            } else {
                delayedShowPending = true
                Handler().postDelayed(androidx.activity.d_2(this, 19), 300L)
            }
        }
    }

    /**
     * The model for this audio's language is not ready: any recognition still running for the
     * audio is stopped, so the model state is shown instead of results.
     */
    fun switchSourceReset() {
        SttHolder.instance.stop(audio, getSttType())
    }

    /**
     * A non-empty source that differs from the current one submits a file job; anything else
     * starts recognition directly.
     */
    fun switchSource(source: String?) {
        if (!TextUtils.isEmpty(source) && source != getSourceName(false)) {
            val isVip = kotlin.jvm.internal.i_2.t()
            val duration = audio.audio.duration
            var maxDuration: Long = duration
            var restriction: Int = 0
            // Example: with i_2.t() false, a 700 000 ms audio is limited to 600 000 ms with
            // restriction 600. A 604 999 ms audio keeps its full length.
            if (!isVip && duration >= 605000L) {
                restriction = 600
                maxDuration = 600000L
            }
            CallbackConstants.instance.submit(SwitchSourceCallback(this, 1), SttFileCallback(this, restriction, maxDuration, duration))
        } else {
            startRecognition()
        }
    }

    /**
     * Does nothing until refreshData has found both views. Passing null reads the view model's
     * items instead.
     */
    fun updateProgress(results: List<ResultData>?) {
        if (this.progressBar != null && this.progressLabel != null) {
            val segments = results ?: this.sttViewModel?.allItems
            val totalDuration = androidx.datastore.preferences.protobuf.e3_2.t(segments)
            val seconds = totalDuration / 1000
            // The indicator is full at 120 seconds
            this.progressBar?.progress = (totalDuration.toFloat() / 120000 * 100.0f).toInt()
            this.progressLabel?.text = "${seconds}s"
        }
    }

    final override fun getSttType(): Int = 1

    /**
     * Unregisters both listeners from the shared managers so they stop holding this fragment, and
     * drops any pending countdown posts.
     */
    final override fun onDestroy() {
        super.onDestroy()
        taskListener?.let {
            ModelDownloader2.getInstance().progressListeners.remove(it)
            taskListener = null
        }
        progressListener?.let {
            (TaskLocks.lock.pendingList as MutableList<Any?>).remove(it)
        }
        handler?.removeCallbacksAndMessages(null)
        countdownText = null
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        // Every visibility change reruns scheduleShow, which acts only while the fragment is
        // shown.
        isHidden = hidden
        scheduleShow()
    }

    /**
     * A present task always returns true, even when no activity is attached. The confirm dialog
     * appears while the tip is still pending; otherwise the action runs directly.
     */
    final override fun shouldShowRateTip(): Boolean {
        if (currentTask != null) {
            val showRunnable = androidx.media3.ui.f_2(this, 22)
            val activity = getActivity()
            if (activity != null) {
                // With the stt_online_file tip pending, the dialog carries the runnable as its
                // first action and shows a checkbox.
                if (PrefsStore.getInstance().isRsTipPending("stt_online_file")) {
                    showConfirmDialog(showRunnable, R.string.common_cancel, null, true)
                } else {
                    showRunnable.run()
                }
            }
            return true
        } else {
            return false
        }
    }

    companion object {
        const val STATE_NONE = 0

        @JvmStatic
        fun getSourceName(isVip: Boolean): String {
            return if (isVip) "onlineFile" else "offline"
        }
    }
}
