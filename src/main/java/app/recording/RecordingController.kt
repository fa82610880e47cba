/*
 * Runs one recording session for an activity. prepareRecording checks battery, the notification
 * prompt, capture permission and Bluetooth SCO. Some of these steps return early and let a dialog,
 * capture callback, SCO receiver or lifecycle observer call back in. registerRecordingListeners
 * then starts AudioRecordingManager and registers the phone, battery, screen and wake-lock hooks
 * that releaseResources later undoes. As the engine's listener, the class gathers per-session
 * stats (error, duration, peak, marks, pauses). onFinished turns those stats into a save report,
 * renames files when a title or path was chosen, and resets the state.
 */
package app.recording

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.ads.ActionRunnable
import app.analytics.BqGateway
import app.audio.ForwardingCallback2
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.audio4.EventLogger
import app.audio4.RecordUploadTask
import app.audio4.ScreenCapture
import app.audio4.SettingsDefaults
import app.audio4.SpeechConsumptionManager
import app.bridge.MultiWrapper
import androidx.core.content.ContextCompat
import app.core2.RecognizerManager
import app.dialog.CheckableMessageDialog
import app.media.ActivityResultObserver
import app.media.NotificationHelper
import app.media.PrefsStore
import app.push2.PermissionHelper
import app.receiver.BatteryReceiver
import app.recorder.source.AudioRecordingManager
import app.recorder.source.SourceIndexListener
import app.recorder.source.SourceModeRegistry
import app.recorder.stt.RecordingEntry
import app.recorder.stt.RecordingListener
import app.recorder.stt2.RecordingListFragment
import app.interstitial.EventTracker
import app.util2.AppUtils
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.recorder.audio.encode.FinishResult
import io.grpc.xds.x1_2
import java.util.ArrayDeque
import java.util.concurrent.Executor
import kotlin.jvm.internal.i_2

class RecordingController(@JvmField val activity: BaseActivity) : RecordingListener, SourceIndexListener {

    @JvmField val recorderManager: AudioRecordingManager = AudioRecordingManager.getInstance()
    @JvmField val notificationHelper = ActivityResultObserver(activity)
    /**
     * Wraps the session's partial wake lock in target; created lazily and kept across sessions,
     * and the lock itself is rebuilt after a release.
     */
    @JvmField var wakeLockHolder: MultiWrapper? = null
    @JvmField var permissionHelper: ScreenCapture? = null
    @JvmField var interstitialAd: EventTracker? = null
    @JvmField var recordingFragment: RecordingListFragment? = null
    /**
     * When either this or savePath is set, onFinished renames the saved files; both are cleared
     * after every finish.
     */
    @JvmField var recordingTitle: String? = null
    @JvmField var savePath: String? = null
    /**
     * Set by onIndexChanged; onRecordingStarted clears it only when the session was not paused, so
     * marks survive a resume.
     */
    @JvmField var marked = false
    @JvmField var paused = false
    @JvmField var stopCallback: Runnable? = null
    @JvmField var pendingQueue: ArrayDeque<*>? = null
    @JvmField var hasError = false

    /**
     * -1 means no error. Together with the fields below it is written from engine callbacks and
     * reset when a fresh session starts and at the end of onFinished.
     */
    @Volatile
    @JvmField var errorCode = -1

    @Volatile
    @JvmField var durationMs: Long = 0

    /**
     * Highest sample level seen. A value of 0 while hasData is true marks the recording as silent
     * rather than empty.
     */
    @Volatile
    @JvmField var peakLevel: Short = 0

    @Volatile
    @JvmField var hasData = false
    /**
     * Reported with every control event and save report, and set back to "normal" after each
     * finish.
     */
    @JvmField var entrySource: String? = "normal"
    @JvmField var scoReceiver: RecorderReceiver? = null
    @JvmField var batteryReceiver: BatteryReceiver? = null
    @JvmField var telephonyCallback: TelephonyStateCallback? = null
    private var phoneStateMonitor: PhoneStateMonitor? = null
    @JvmField var batteryLevel = 0
    @JvmField var lowBattery = false
    /**
     * Passed to startRecording unchanged on every start.
     */
    @JvmField var elapsedOffset: Long = -1

    /**
     * Replaces the first occurrence of originalTitle in the item's path key with recordingTitle.
     * For example, "dir/Rec_01.m4a" with original "Rec_01" and title "Meeting" becomes
     * "dir/Meeting.m4a". The key is returned unchanged if the title is null or the original is not
     * found.
     */
    fun rewritePath(
        item: AudioRecordItem,
        originalTitle: String,
    ): String {
        var pathKey = item.pathKey
        val index = pathKey.indexOf(originalTitle)
        if (index != -1 && recordingTitle != null) {
            if (index == 0) {
                pathKey = recordingTitle + pathKey.substring(originalTitle.length)
            } else {
                pathKey = pathKey.substring(0, index) +
                    recordingTitle +
                    pathKey.substring(originalTitle.length + index)
            }
        }
        return pathKey
    }

    /**
     * Sends one save_recording flow event built from the session flags and recorder preferences.
     * Stage, error code and error detail are forwarded only when the computed result is "fail".
     */
    fun reportSaveResult(
        extension: String?,
        status: String,
        stage: String?,
        errorCode: String?,
        errorDetail: String?,
        isSuccess: Boolean,
    ) {
        val registry = recorderManager.audioBuffer
        val mode = registry.getMode(registry.currentMode)
        val inputSource = if (mode == null) "unKnow" else mode.key
        val qualityNames = arrayOf("Hi-Fi", "High", "Standard", "Customize")
        // The stored index is shifted by one before lookup: stored 0 gives "High", stored 2 gives
        // "Customize", and stored 3 or above gives "unKnow".
        val qualityIndex = PrefsStore.getInstance().recorderQualityIndex + 1
        val quality = if (qualityIndex >= 4) "unKnow" else qualityNames[qualityIndex]
        val params = PrefsStore.getInstance().recorderParams
        val userQuality = StringBuilder()
        // Joins the first two recorder params, each followed by "&"; for example 44100 and 128
        // give "44100&128&". params needs at least two elements.
        for (i in 0..1) {
            userQuality.append(params[i])
            userQuality.append("&")
        }
        // Converts milliseconds to seconds, for example 65500 to 65.5; sent as null when no sample
        // arrived.
        val durationSeconds = if (durationMs > 0) durationMs / 1000.0 else null

        EventLogger.getInstance()
        val hasMark = marked
        val hasPause = paused
        val callPause = AudioRecordingManager.isPauseOnCall()
        val keepScreenOn = PrefsStore.getInstance().prefs.getBoolean("lock_screen", true)
        val renameDialog = PrefsStore.getInstance().prefs.getBoolean("pop_rename", true)
        val source = entrySource
        val actions =
            if (hasMark && hasPause) "mark&pause" else if (hasMark) "mark" else if (hasPause) "pause" else "nothing"

        // Success wins over status; any status other than "cancel", such as "error" or "empty"
        // from onFinished, is reported as "fail".
        val result =
            if (isSuccess) "success"
            else if ("cancel" == status) "cancel"
            else "fail"
        val failed = "fail" == result

        BqGateway.logFlowAction(
            "recording", "recording_flow", "save_recording", "recorder",
            null, null, null, result,
            if (failed) stage else null,
            if (failed) errorCode else null,
            durationSeconds, null,
            BqGateway.bundleOf(
                "media_format", EventLogger.normalizeExtension(extension),
                "error_detail", if (failed) errorDetail else null,
                "actions", actions, "quality", quality,
                "user_quality", userQuality.toString(), "mic_source", inputSource,
                "end_reason", status, "call_in_pause", callPause,
                "keep_screen_on", keepScreenOn, "rename_dialog", renameDialog,
                "entry_source", source ?: "normal"
            ),
            "complete"
        )
    }

    /**
     * Runs watchdog either directly or after an interstitial, and does neither if the activity is
     * gone or finishing.
     */
    fun showInterstitialThen(watchdog: ActionRunnable, duration: Long) {
        val activity: Activity? = this.activity
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            // The rate prompt is attempted only for recordings over 30000 ms while online, because
            // of short-circuit evaluation. If it shows, for example for a 45000 ms recording, the
            // ad is skipped and watchdog runs at once.
            if (duration > 30000L && PrefsStore.getInstance().isOnline() &&
                SettingsDefaults.defaults.showRateIfNeeded(activity, "rate_recorder_finish")
            ) {
                watchdog.run()
            } else {
                if (interstitialAd == null) {
                    interstitialAd = EventTracker("interstitial_recorder")
                }
                interstitialAd!!.show(activity, watchdog)
            }
        }
    }

    fun handleScoState(intent: Intent) {
        // State 1 is SCO_AUDIO_STATE_CONNECTED; other states are ignored, so the receiver stays
        // registered until a connection arrives.
        if (intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1) == 1) {
            val receiver = scoReceiver
            if (receiver != null) {
                // Unregistered on the first connect so repeated SCO updates cannot start recording
                // twice.
                activity.unregisterReceiver(receiver)
                scoReceiver = null
            }
            if (!recorderManager.isEngineRunning()) {
                registerRecordingListeners()
            }
        }
    }

    /**
     * Runs the pre-start checks in order; any step that must wait for the user or the system
     * returns, and its callback later re-enters here or calls registerRecordingListeners.
     */
    fun prepareRecording(showDialog: Boolean, checkFlag: Boolean) {
        val audioManager = recorderManager
        val activity = this.activity
        if (!audioManager.isActivelyRecording()) {
            val batteryManager = activity.getSystemService("batterymanager") as BatteryManager?
            var level = if (batteryManager == null) 0 else batteryManager.getIntProperty(4)
            if (level <= 0) {
                level = 100
            }
            batteryLevel = level
            if (level <= 1) {
                i_2.G0(2131952324)
                return
            }
            // The threshold is parsed once from the percent label. The default index 1 picks
            // "10%", which becomes 10, so a level of 8 sets lowBattery.
            if (audioManager.powerLowThreshold == 0) {
                val thresholds = arrayOf("20%", "10%", "5%")
                val index = PrefsStore.getInstance().prefs.getInt("power_low_index", 1)
                val selected = thresholds[index]
                audioManager.powerLowThreshold = selected.substring(0, selected.length - 1).toInt()
            }
            lowBattery = level <= audioManager.powerLowThreshold
        }
        if (!audioManager.isEngineRunning()) {
            // With notifications off and the tip not turned off, the dialog is shown and
            // preparation stops; PermissionResultHandler picks it up from there.
            if (showDialog && !NotificationHelper.isNotificationEnabled(activity) &&
                PrefsStore.getInstance().prefs.getBoolean("rd_no_notify_tip", true)
            ) {
                val dialog = CheckableMessageDialog(activity, 2131952243)
                dialog.cancelable = false
                dialog.hasCheckbox = true
                dialog.titleId = 2131951649
                dialog.confirmLabelId = 2131952252
                dialog.addCheckListener(DialogOptionListener(dialog, 0))
                dialog.callback = PermissionResultHandler(this)
                val built = dialog.buildDialog()
                activity?.showDialogSafely(built)
                return
            }
            val registry = audioManager.audioBuffer
            val config = audioManager.bufferWriter
            // When the flag is set and i_2.t() holds, a ScreenCapture request is started and
            // ForwardingCallback2 continues later; otherwise the buffer registry is reset and
            // preparation goes on.
            if (checkFlag && config.isFlagSet()) {
                if (i_2.t()) {
                    if (permissionHelper == null) {
                        permissionHelper = ScreenCapture()
                    }
                    permissionHelper!!.requestCapture(activity, ForwardingCallback2(this))
                    return
                }
                registry.reset()
            }
            val configRegistry = config.payload as SourceModeRegistry
            // -1 means no mode has been loaded yet.
            if (configRegistry.currentMode == -1) {
                configRegistry.loadCurrentMode()
            }
            // For a Bluetooth source, if i_2.t() is false the registry is reset and recording
            // starts directly. Otherwise it waits for SCO only when a headset is found, and with
            // no headset it falls through to a normal start.
            if (SourceModeRegistry.isBluetoothMode(configRegistry.currentMode)) {
                if (!i_2.t()) {
                    registry.reset()
                } else if (SourceModeRegistry.findHeadsetDevice() != null) {
                    val audioService = App.appContext
                        .getSystemService("audio") as AudioManager
                    audioService.startBluetoothSco()
                    val receiver = RecorderReceiver(this)
                    scoReceiver = receiver
                    // Flag 4 is RECEIVER_NOT_EXPORTED. A non-null return is the last sticky SCO
                    // state, so a link that is already connected starts recording here without
                    // waiting for a new broadcast.
                    val sticky = ContextCompat.registerReceiver(
                        activity,
                        receiver,
                        IntentFilter("android.media.ACTION_SCO_AUDIO_STATE_UPDATED"),
                        4
                    )
                    if (sticky != null) {
                        handleScoState(sticky)
                    }
                    return
                }
            }
        }
        // Reached when no check above had to wait, or at once when the engine is already running.
        registerRecordingListeners()
    }

    fun registerRecordingListeners() {
        val lifecycle = this.activity.lifecycle
        // Defer until the activity has moved past CREATED
        if (lifecycle is LifecycleRegistry && lifecycle.currentState == Lifecycle.State.CREATED) {
            lifecycle.addObserver(StartObserver(this, lifecycle))
            return
        }
        // A pending stop action is run before a new start.
        stopCallback?.run()
        // Session stats are cleared only for a fresh start; resuming a running engine keeps the
        // duration, peak and error so far.
        if (!recorderManager.isEngineRunning()) {
            hasError = false
            errorCode = -1
            durationMs = 0
            peakLevel = 0
            hasData = false
        }
        val offset = elapsedOffset
        val captureIntent = permissionHelper?.captureIntent
        // captureIntent stays null unless a ScreenCapture request was made earlier.
        recorderManager.startRecording(this.activity, captureIntent, offset)
        val activity = this.activity
        if (activity != null) {
            if (AudioRecordingManager.isPauseOnCall()) {
                val telephonyManager =
                    activity.getSystemService("phone") as TelephonyManager?
                if (telephonyManager != null &&
                    PermissionHelper.hasPermissions(activity, arrayOf("android.permission.READ_PHONE_STATE"))
                ) {
                    // The callback or listener is kept so releaseResources can unregister it;
                    // older releases use the listener API with call-state events (32).
                    if (Build.VERSION.SDK_INT >= 31) {
                        val callback = TelephonyStateCallback(this, telephonyManager)
                        telephonyCallback = callback
                        telephonyManager.registerTelephonyCallback(activity.mainExecutor, callback)
                    } else {
                        val monitor = PhoneStateMonitor(this, telephonyManager)
                        phoneStateMonitor = monitor
                        telephonyManager.listen(
                            monitor,
                            32
                        )
                    }
                }
            }
            // The receiver object is created once and reused; kind 1 handles both battery changes
            // and outgoing calls.
            val filter = IntentFilter()
            if (batteryReceiver == null) {
                batteryReceiver = BatteryReceiver(this, 1)
            }
            filter.addAction("android.intent.action.BATTERY_CHANGED")
            filter.addAction("android.intent.action.NEW_OUTGOING_CALL")
            ContextCompat.registerReceiver(activity, batteryReceiver!!, filter, 4)
            // Flag 128 is FLAG_KEEP_SCREEN_ON, applied while the lock_screen preference is on
            // (default true) and cleared in releaseResources.
            if (PrefsStore.getInstance().prefs.getBoolean("lock_screen", true)) {
                activity.getWindow().addFlags(128)
            }
            if (wakeLockHolder == null) {
                wakeLockHolder = MultiWrapper(8)
            }
            val wakeLock = wakeLockHolder!!
            try {
                // Level 1 is PARTIAL_WAKE_LOCK, created only when the holder has none. It is
                // acquired with a Long.MAX_VALUE timeout, so it is held until releaseResources;
                // failures are printed and recording continues.
                if (wakeLock.target as PowerManager.WakeLock? == null) {
                    val powerManager =
                        activity.getSystemService("power") as PowerManager?
                    if (powerManager != null) {
                        wakeLock.target = powerManager.newWakeLock(
                            1,
                            activity.localClassName
                        )
                    }
                }
                val internalWakeLock = wakeLock.target as PowerManager.WakeLock?
                if (internalWakeLock != null && !internalWakeLock.isHeld()) {
                    internalWakeLock.acquire(Long.MAX_VALUE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // recordingFragment doubles as a once-only guard, so the listeners and the list fragment
        // are added a single time per controller even across restarts.
        if (recordingFragment == null) {
            recorderManager.markerListeners.add(this)
            recorderManager.addListener(this)
            val fragment = RecordingListFragment()
            recordingFragment = fragment
            val supportFragmentManager = this.activity.supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(2131362263, fragment, RecordingController::class.java.getName())
            transaction.commit()
        }
    }

    override fun onRecordingStarted() {
        if (!paused) {
            marked = false
        }
        if (interstitialAd == null) {
            interstitialAd = EventTracker("interstitial_recorder")
        }
        // Preloads the ad at start so it is ready when showInterstitialThen runs after the
        // recording finishes.
        interstitialAd!!.preload(this.activity)
        EventLogger.getInstance()
        EventLogger.logRecorderControl("start", entrySource)
    }

    /**
     * Undoes each registration made at start and nulls its field, so a second call skips those
     * steps.
     */
    fun releaseResources(
        activity: BaseActivity
    ) {
        val battery = batteryReceiver
        if (battery != null) {
            activity.unregisterReceiver(battery)
            batteryReceiver = null
        }
        val sco = scoReceiver
        if (sco != null) {
            activity.unregisterReceiver(sco)
            scoReceiver = null
        }
        if (telephonyCallback != null) {
            // The telephony callback was only registered on API 31 and above, so only there is it
            // unregistered; the field is cleared either way.
            if (Build.VERSION.SDK_INT >= 31) {
                val telephonyManager =
                    activity.getSystemService("phone") as TelephonyManager?
                if (telephonyManager != null) {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback!!)
                }
            }
            telephonyCallback = null
        }
        val monitor = phoneStateMonitor
        if (monitor != null) {
            val telephonyManager =
                activity.getSystemService("phone") as TelephonyManager?
            telephonyManager?.listen(monitor, 0)
            phoneStateMonitor = null
        }
        activity.getWindow().clearFlags(128)
        val holder = wakeLockHolder
        if (holder != null) {
            try {
                val wakeLock = holder.target as PowerManager.WakeLock?
                if (wakeLock != null && wakeLock.isHeld()) {
                    (holder.target as PowerManager.WakeLock).release()
                    holder.target = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPaused() {
        AudioManager2.getInstance()
        paused = true
        EventLogger.getInstance()
        EventLogger.logRecorderControl("pause", entrySource)
    }

    override fun onIndexChanged(index: Int) {
        marked = true
    }

    override fun onCancel() {
        EventLogger.getInstance()
        EventLogger.logRecorderControl("cancel", entrySource)
    }

    override fun onError(code: Int, msg: String?) {
        hasError = true
        errorCode = code
        EventLogger.getInstance()
        val format = x1_2.extensionFor(
            PrefsStore.getInstance().prefs.getInt("out_format_index", 3)
        )
        // The message is cut to its first 200 characters before logging; null becomes "unknown".
        val safeMsg = when {
            msg == null -> "unknown"
            else -> if (msg.length > 200) msg.substring(0, 200) else msg
        }
        BqGateway.logFlowAction(
            "recording", "recording_flow", "save_recording", "recorder",
            null, null, null,
            "fail",
            "record",
            code.toString(), null, null,
            BqGateway.bundleOf(
                "media_format", EventLogger.normalizeExtension(format),
                "error_detail", EventLogger.phaseName(code),
                "error_msg", safeMsg
            ),
            "blocked"
        )
        // Bluetooth SCO is stopped on every error, whether or not it was started.
        val audioManager = App.appContext.getSystemService("audio") as AudioManager
        audioManager.stopBluetoothSco()
    }

    override fun onStopped() {
        EventLogger.getInstance()
        EventLogger.logRecorderControl("stop", entrySource)
    }

    /**
     * hasData turns true on the first sample; this is what tells a silent recording from one that
     * produced no data.
     */
    override fun onSample(level: Short, duration: Long, samples: Long) {
        hasData = true
        durationMs = duration
        if (level > peakLevel) {
            peakLevel = level
        }
    }

    /**
     * Completes a session. The engine and SCO are stopped, and then an empty result gets an
     * immediate report while a saved one gets messages, an ad or rate prompt, an optional upload
     * and rename, and a report. The finally block resets the session stats even if a step throws.
     */
    override fun onFinished(
        entries: ArrayList<RecordingEntry>,
        isPauseRecord: Boolean,
        startTimestamp: Long,
    ) {
        try {
            recorderManager.release()
            val audioService = App.appContext.getSystemService("audio") as AudioManager
            audioService.stopBluetoothSco()
            val watchdog = ActionRunnable(this, 14)
            // Nothing was saved, so watchdog runs directly with no ad. The outcome is, in order:
            // error if one occurred, cancel for a pause record, silent if samples arrived but the
            // peak stayed 0, and no_data otherwise.
            if (entries.isEmpty()) {
                watchdog.run()
                val result: String
                val stage: String?
                val code: String?
                val detail: String?
                if (hasError) {
                    code = errorCode.toString()
                    detail = EventLogger.phaseName(errorCode)
                    stage = "record"
                    result = "error"
                } else if (isPauseRecord) {
                    result = "cancel"
                    stage = null
                    code = null
                    detail = null
                } else {
                    if (hasData && peakLevel == 0.toShort()) {
                        code = "silent"
                        detail = "empty_silent"
                    } else {
                        code = "no_data"
                        detail = "empty_no_data"
                    }
                    result = "empty"
                    stage = "empty"
                }
                val extension = x1_2.extensionFor(
                    PrefsStore.getInstance().prefs.getInt("out_format_index", 3)
                )
                reportSaveResult(extension, result, stage, code, detail, false)
                recordingTitle = null
                savePath = null
                return
            }
            // Sums entry durations; for example, 20000 and 15000 give 35000, which passes the
            // 30000 ms check in showInterstitialThen.
            var totalDuration: Long = 0
            for (entry in entries) {
                totalDuration += entry.duration
            }
            val finishResult = recorderManager.finishResult
            if (finishResult == FinishResult.ERROR) {
                i_2.G0(2131952277)
            } else if (recordingTitle == null && savePath == null &&
                !recorderManager.silenceNoticeShown
            ) {
                i_2.G0(2131952379)
            }
            showInterstitialThen(watchdog, totalDuration)
            // The upload task runs on the manager's executor only when a recognizer of kind 1
            // exists.
            if (RecognizerManager.getInstance().getRecognizer(1, null) != null) {
                val uploadTask = SpeechConsumptionManager.getInstance()
                (uploadTask.executor as Executor).execute(RecordUploadTask(uploadTask, startTimestamp, totalDuration))
            }
            val itemStore = AudioManager2.getInstance()
            if (recordingTitle != null || savePath != null) {
                // The rename runs only if the visible list holds at least as many items as there
                // are entries. Each of the first entries.size items then has the first file's base
                // name replaced, and one success is enough to show the success message.
                val lastIndex = entries.size - 1
                val itemToRename: AudioRecordItem? = if (lastIndex >= 0) {
                    if (lastIndex < itemStore.getVisibleCount()) itemStore.visibleItems[lastIndex] else null
                } else {
                    null
                }
                if (itemToRename != null) {
                    val baseName =
                        AppUtils.getFileNameWithoutExtension(entries[0].file.path)
                    var renamed = false
                    for (i in 0 until entries.size) {
                        val item = AudioManager2.getInstance().getItemAt(i)
                        if (item != null &&
                            AudioManager2.getInstance().renameAudioAt(
                                activity,
                                rewritePath(item, baseName),
                                savePath,
                                i
                            )
                        ) {
                            renamed = true
                        }
                    }
                    if (renamed) {
                        i_2.G0(2131952379)
                    } else {
                        i_2.G0(2131951823)
                    }
                }
            }
            // The first file's path is what reaches the media_format field, through
            // EventLogger.normalizeExtension inside reportSaveResult.
            val path = entries[0].file.path
            if (hasError) {
                reportSaveResult(
                    path,
                    "error",
                    "record",
                    errorCode.toString(),
                    EventLogger.phaseName(errorCode),
                    false
                )
            } else if (finishResult == FinishResult.ERROR) {
                reportSaveResult(
                    path,
                    "error",
                    "finalize",
                    "error",
                    "finalize_error",
                    false
                )
            } else {
                reportSaveResult(path, "success", null, null, null, true)
            }
            recordingTitle = null
            savePath = null
        } finally {
            hasError = false
            errorCode = -1
            durationMs = 0
            peakLevel = 0
            hasData = false
            entrySource = "normal"
        }
    }
}
