/*
 * Runs recording through one shared instance obtained from getInstance. startRecording and
 * sendStopAction send intents to AudioRecorderService, and the RecordingListener callbacks forward
 * engine events to the registered listeners. Samples from onSample build a peak level and a level
 * history in recordingData, and addMarker stores markers there. finishRecording copies that state
 * into recordingInfo, resets recordingData and stops the engine. onFinished then saves the
 * resulting entries through saveRecordedFiles from that copy. Raw audio goes to the SpeechSession
 * buffer in onRawAudio and to the backup writer in onAudioData.
 */
package app.recorder.source

import app.waveform.WaveformData
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.os.Build
import androidx.core.view.t_2
import androidx.lifecycle.e1_2
import androidx.core.content.ContextCompat as PermissionHelper
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.dao.data.Audio
import com.solvavan.superrecorder.helper.data.PointItem
import com.solvavan.superrecorder.recorder.audio.encode.FinishResult
import com.solvavan.superrecorder.service.AudioRecorderService
import app.audio2.AudioRecordItem
import app.billing3.BackgroundTask
import app.net.MainThread
import app.net.MessageCallback
import app.net.CallbackConstants
import media.scan.ScanCoordinator
import io.grpc.xds.x1_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor
import k.ExportController
import app.ui2.ResultSupplier2
import app.ui2.WaveformSyncTask
import audio.convert.BackupWriter
import audio.convert.RecorderStats
import app.core2.SttEngine
import app.widget.WidgetUpdater
import app.dialog.CheckableMessageDialog
import app.util2.AppUtils
import app.recorder.stt.AbstractAudioRecorder
import app.recorder.stt.AudioRecorder
import app.recorder.stt.RecognizerManager
import app.recorder.stt.RecordingEntry
import app.recorder.stt.RecordingListener
import app.audio4.AppPaths
import app.audio4.AudioDurationTask
import app.audio4.AudioManager2
import app.audio4.EventLogger
import app.media.NotificationHelper
import app.media.PrefsStore
import app.media.WaveformCache

/**
 * Manages audio recording sessions, coordinating the recorder engine,
 * recording state, speech-to-text processing and the recorder service.
 */
public class AudioRecordingManager : RecordingListener, MessageCallback {

    /**
     * Copy of markers, marker count, level history and speaker tags built by finishRecording.
     * onFinished reads it to save entries and to schedule the waveform sync, and saves nothing
     * while it is null.
     */
    @JvmField
    var recordingInfo: SourceBuffer? = null

    /**
     * File whose points file onMessage rewrites after each marker. finishRecording sets it to
     * null, and from then on onMessage returns without writing.
     */
    @JvmField
    var outputFile: File? = null

    /**
     * Engine whose running and isStopping flags decide every start, pause, resume and finish path.
     * Several methods dereference it with !! right after isEngineRunning has returned true.
     */
    @JvmField
    var recorder: AudioRecorder? = null

    /**
     * Speech-to-text buffer for the current session, fed by onRawAudio and drained by
     * flushPendingAudio. release drops it after clearing its bridge.
     */
    @JvmField
    var speechSession: SpeechSession? = null

    @JvmField
    var pauseOnPowerLow: Boolean = false

    @JvmField
    var noiseSuppressor: Boolean = false

    @JvmField
    var automaticGain: Boolean = false

    @JvmField
    var powerLowThreshold: Int = 0

    /**
     * Created by the first startRecording call and kept afterwards.
     */
    @JvmField
    var analyticsTracker: NotificationHelper? = null

    /**
     * Receives packed PCM from onAudioData. onFinished shuts down its executor and drops it after
     * a saved SUCCESS.
     */
    @JvmField
    var encoderTask: BackupWriter? = null

    /**
     * The stop callback of this projection is kept in projectionCallback. stopProjection and
     * onFinished both unregister that callback before stopping or dropping the projection.
     */
    @JvmField
    var mediaProjection: MediaProjection? = null

    @JvmField
    var projectionCallback: MediaProjectionStopCallback? = null

    @Volatile
    @JvmField
    var stopRequested: Boolean = false

    /**
     * Checked in finishRecording, where the silence dialog is only considered while this is false.
     * In onFinished it triggers a further notice together with a successful save, and is reset to
     * false at the end.
     */
    @Volatile
    @JvmField
    var silenceNoticeShown: Boolean = false

    @JvmField
    var starting: Boolean = false

    /**
     * Copied from the engine in onFinished, or UNKNOWN when no engine is attached. ERROR prevents
     * saving, and only SUCCESS shuts down the backup writer.
     */
    @Volatile
    @JvmField
    var finishResult: FinishResult = FinishResult.UNKNOWN

    // Recording time at which the session finishes automatically; -1 disables it.
    @JvmField
    var autoStopTime: Long = -1L

    /**
     * Live state of the current take: markers in levels, the marker count, the time of the last
     * marker in startTime, the sample history in items and the peak sample in flags.
     */
    @JvmField
    val recordingData: RecordingStateHolder

    /**
     * Each listener is told the list index of every marker that addMarker adds.
     */
    @JvmField
    val markerListeners: ArrayList<SourceIndexListener>

    /**
     * Receive every engine event this class gets. addListener keeps entries unique.
     */
    @JvmField
    val listeners: ArrayList<RecordingListener>

    /**
     * Views are matched to an STT type when their getSelectedIndex equals it. Null entries are
     * skipped.
     */
    @JvmField
    val sttCallbacks: ArrayList<SourceSelectionView?>

    @JvmField
    val audioBuffer: SourceModeRegistry

    @JvmField
    val bufferWriter: x1_2

    init {
        val holder: RecordingStateHolder = RecordingStateHolder()
        holder.levels = ArrayList<Any?>()
        // Starting at -1000 lets the first marker pass addMarker's gap check as soon as the
        // duration is above zero: 1 - (-1000) = 1001, which is more than 1000.
        holder.startTime = -1000L
        holder.items = ArrayList<Any?>()
        recordingData = holder
        markerListeners = ArrayList()
        listeners = ArrayList()
        sttCallbacks = ArrayList()
        audioBuffer = SourceModeRegistry()
        CallbackConstants.INSTANCE.execute(ResultSupplier2(this, 2))
        audioBuffer.runWhenReady(null)
        bufferWriter = x1_2(audioBuffer, 11)
    }

    fun addListener(`listener`: RecordingListener) {
        if (listeners.contains(`listener`)) return
        listeners.add(`listener`)
    }

    /**
     * Starts recognizer sttType and hands it what was recorded so far. For type 1 without a buffer
     * (maxSamples 0), one segment covering the whole recording is emitted, but only past 1000 ms.
     * With a buffer, the samples are written into the recognizer and ready is set, so onRawAudio
     * stops copying. Type 2 always gets a segment spanning the total duration, even when startStt
     * returns false.
     */
    fun flushPendingAudio(`sttType`: Int) {
        val `session`: SpeechSession? = speechSession
        if (`session` == null) return
        val `recognizing`: Boolean = `session`.startStt(`sttType`)
        val `audioRecorder`: AbstractAudioRecorder = `session`.recorder
        if (`recognizing` && `sttType` == 1) {
            if (`session`.maxSamples == 0) {
                val `duration`: Int = `audioRecorder`.getTotalDuration().toInt()
                if (`duration` > 1000) `session`.emitSegment(`sttType`, 0, `duration`, -1)
            } else {
                val `count`: Int = `session`.bufferedSamples
                val `buffer`: ShortArray = `session`.sampleBuffer
                // bufferedSamples can exceed the array, because onRawAudio counts the chunk that
                // crosses maxSamples without copying it. The length is therefore clamped:
                // 1,925,000 counted against a 1,920,000 buffer writes 1,920,000.
                val `len`: Int = Math.min(`count`, `buffer`.size)
                val `manager`: RecognizerManager = `session`.speechEngine
                var `activeRecognizer`: SttEngine? = `manager`.findRecognizer(`sttType`)
                if (`activeRecognizer` == null) {
                    // When findRecognizer has no match, the first pending recognizer of that type
                    // is used. If neither exists, the samples are not written.
                    `activeRecognizer` = `manager`.pendingRecognizers.firstOrNull { it.getType() == `sttType` }
                }
                `activeRecognizer`?.writeShorts(`buffer`, `len`)
                `session`.ready = true
                // If the buffer had already filled, this type is paused at once, and sttStopped
                // makes finishRecording emit the trailing segment.
                if (`session`.finished) {
                    `manager`.pauseType(`sttType`)
                    `session`.sttStopped = true
                }
            }
        } else if (`sttType` == 2) {
            `session`.emitSegment(`sttType`, 0, `audioRecorder`.getTotalDuration().toInt(), -1)
        }
    }

    fun isActivelyRecording(): Boolean {
        // True only while the engine runs and is not in its isStopping state, which togglePause
        // treats as paused.
        return isEngineRunning() && !recorder!!.isStopping
    }

    /**
     * A type counts as enabled when the session has a recognizer for it whose type is not in
     * pausedTypes. The result is false without a session.
     */
    fun isSttTypeEnabled(`type`: Int): Boolean {
        val `session`: SpeechSession? = speechSession
        var enabled: Boolean = false
        if (`session` != null) {
            val `manager`: RecognizerManager = `session`.speechEngine
            val recognizer: SttEngine? = `manager`.findRecognizer(`type`)
            if (recognizer != null) {
                val `typeVal`: Int = recognizer.getType()
                if (!`manager`.pausedTypes.contains(`typeVal`)) {
                    enabled = true
                }
            }
        }
        return enabled
    }

    public override fun onMessage(`msgType`: Int, `arg1`: Int, `arg2`: Int, `obj`: Any?) {
        val `localData`: RecordingStateHolder = recordingData
        if (`msgType` == 1) {
            try {
                // Message 1 is posted by addMarker through MainThread. It passes the marker count,
                // the points file of outputFile and the marker list to t_2.L. It returns when
                // outputFile is null and only prints I/O failures.
                t_2.L(`localData`.markerCount, AppUtils.getPointsFile(outputFile ?: return), `localData`.levels)
            } catch (_ex: IOException) {
                _ex.printStackTrace()
            }
        }
    }

    public override fun onRecordingStarted() {
        val lock: e1_2 = WidgetUpdater.lock
        // The widget listener is created once with double-checked locking on WidgetUpdater.lock.
        // It is then registered on the shared manager a single time, guarded by its registered
        // flag.
        val `listener`: WidgetUpdater = WidgetUpdater.instance ?: synchronized(lock) {
            WidgetUpdater.instance ?: WidgetUpdater().also { WidgetUpdater.instance = it }
        }
        if (!`listener`.registered) {
            getInstance().addListener(`listener`)
            `listener`.registered = true
        }
        // Calling over a copy lets a listener add or remove listeners inside its callback without
        // disturbing the loop. The widget listener added above is included.
        val `snapshot`: ArrayList<RecordingListener> = ArrayList(listeners.size)
        `snapshot`.addAll(listeners)
        for (`l`: RecordingListener in `snapshot`) `l`.onRecordingStarted()
    }

    fun isEngineRunning(): Boolean {
        val engine: AudioRecorder? = recorder
        return engine != null && engine.running
    }

    /**
     * Packs every n-th sample as little-endian 16-bit PCM and hands the bytes
     * to the streamer's executor while it has capacity left.
     *
     * @param data   Raw audio sample array from the recorder pipeline
     * @param length Number of valid samples in [data]
     */
    public override fun onAudioData(data: ShortArray, length: Int) {
        val encoder: BackupWriter? = encoderTask
        if (encoder == null || !encoder.useExecutor || length <= 0) return
        val exec: ThreadPoolExecutor? = encoder.executor
        // Audio is dropped while there is no executor, once sequence exceeds bitsPerSample, or
        // while the bytes counted in writeCount exceed bufferSize.
        if (exec == null || encoder.sequence > encoder.bitsPerSample || encoder.writeCount.get() > encoder.bufferSize) return
        // One sample is kept per channels step, and each takes two bytes. The +1 covers a length
        // that is not a multiple of channels: length 5 with channels 2 keeps samples 0, 2 and 4,
        // in (5 / 2 + 1) * 2 = 6 bytes. With length 1000 the array has 1002 bytes and idx ends at
        // 1000.
        val byteCount: Int = (length / encoder.channels + 1) * 2
        val out: ByteArray = ByteArray(byteCount)
        var idx: Int = 0
        var i: Int = 0
        while (i < length) {
            val value: Short = data[i]
            out[idx++] = (value.toInt() and 255).toByte()
            out[idx++] = (value.toInt() shr 8 and 255).toByte()
            i += encoder.channels
        }
        // The bytes are counted before queuing and taken back if the executor rejects the task, so
        // writeCount only covers queued data.
        encoder.writeCount.addAndGet(idx)
        try {
            exec.execute(BackgroundTask(encoder, out, idx))
        } catch (_ex: Exception) {
            encoder.writeCount.addAndGet(-idx)
        }
    }

    /**
     * Adds a marker at the current duration when more than 1000 ms have passed since the previous
     * one: a previous marker at 5,000 rejects 5,800 and accepts 6,001. The label is the
     * incremented marker count. The points file is rewritten through message 1, and marker
     * listeners get the new index, which is also returned. -1 means no engine or too soon.
     */
    fun addMarker(): Int {
        if (isEngineRunning()) {
            val `duration`: Long = recorder!!.getTotalDuration()
            val `level`: RecordingStateHolder = recordingData
            if (`duration` - `level`.startTime > 1000L && `level`.levels.add(PointItem(`duration`, (++`level`.markerCount).toString()))) {
                `level`.startTime = `duration`
                MainThread.sendMessage(this, 1, `duration`.toInt(), 0, null)
                val `index`: Int = `level`.levels.size - 1
                for (`listener`: SourceIndexListener in markerListeners) {
                    `listener`.onIndexChanged(`index`)
                }
                return `index`
            }
        }
        return -1
    }

    public override fun onPaused() {
        var index: Int = 0
        while (index < listeners.size) {
            listeners[index].onPaused()
            index++
        }
    }

    /**
     * Pauses only a running engine that is not already in isStopping, so repeated calls do
     * nothing.
     */
    fun pauseRecording() {
        if (isEngineRunning()) {
            val engine: AbstractAudioRecorder = recorder!!
            if (!engine.isStopping) {
                engine.pause()
            }
        }
    }

    /**
     * Clears the engine's listener and callback before stopping it. stop and release each run in
     * their own try, so a failing stop still lets release run. The session loses its bridge, and
     * all three listener lists are emptied. recordingData and the projection are left unchanged.
     */
    fun release() {
        val engine: AudioRecorder? = recorder
        if (engine != null) {
            engine.listener = null
            engine.callback = null
            val pending: ArrayList<*>? = engine.pendingItems
            pending?.clear()
            try {
                if (engine.running) {
                    engine.stopRequested = true
                    engine.stop()
                }
            } catch (_ex: Exception) {
                _ex.printStackTrace()
            }
            try {
                engine.release()
            } catch (_ex: Exception) {
                _ex.printStackTrace()
            }
            recorder = null
        }

        val `session`: SpeechSession? = speechSession
        if (`session` != null) {
            `session`.sttBridge = null
            speechSession = null
        }

        markerListeners.clear()
        listeners.clear()
        sttCallbacks.clear()
    }

    /**
     * The callback is unregistered before stop(), so this stop is not reported back through it. A
     * failing stop() is printed, and the reference is still cleared.
     */
    fun stopProjection() {
        unregisterProjectionCallback()
        val projection: MediaProjection? = mediaProjection
        if (projection != null) {
            try {
                projection.stop()
            } catch (_ex: Exception) {
                _ex.printStackTrace()
            }
            mediaProjection = null
        }
    }

    public override fun onCancel() {
        val `snapshot`: ArrayList<RecordingListener> = ArrayList(listeners.size)
        `snapshot`.addAll(listeners)
        for (`l`: RecordingListener in `snapshot`) `l`.onCancel()
    }

    /**
     * Stops the projection first, then tells the listeners, then asks the service to stop with
     * action 6.
     */
    public override fun onError(`errorCode`: Int, `errorMessage`: String?) {
        stopProjection()
        var index: Int = 0
        while (index < listeners.size) {
            listeners[index].onError(`errorCode`, `errorMessage`)
            index++
        }
        sendStopAction(App.appContext)
    }

    public override fun onStopped() {
        var index: Int = 0
        while (index < listeners.size) {
            listeners[index].onStopped()
            index++
        }
    }

    /**
     * Forwards each sample, keeps the largest sampleValue in flags, and appends it to the level
     * history. finishRecording treats a peak of 0 as silence. When the history reaches 368640
     * entries it is emptied, and enabled stops further collection. finishRecording then finds an
     * empty history and leaves its 96 bins at zero.
     */
    public override fun onSample(`sampleValue`: Short, `time`: Long, `duration`: Long) {
        var index: Int = 0
        while (index < listeners.size) {
            listeners[index].onSample(`sampleValue`, `time`, `duration`)
            index++
        }
        val `localData`: RecordingStateHolder = recordingData
        if (`sampleValue` > `localData`.flags) {
            `localData`.flags = `sampleValue`
        }
        if (!`localData`.enabled) {
            val sampleQueue: ArrayList<Any?> = `localData`.items
            sampleQueue.add(`sampleValue`)
            if (sampleQueue.size == 368640) {
                sampleQueue.clear()
                `localData`.enabled = true
            }
        }
        val stopAt: Long = autoStopTime
        if (stopAt != -1L && `time` >= stopAt) {
            // Finishing with the current activity lets the silence dialog appear. Without a
            // tracked activity the app context is used, and the dialog is skipped.
            val `curActivity`: Activity? = App.instance?.tracker?.getActivity()
            if (`curActivity` == null) {
                finishRecording(AppPaths.instance.context)
            } else {
                finishRecording(`curActivity`)
            }
        }
    }

    fun removeListener(`listener`: RecordingListener) {
        listeners.remove(`listener`)
    }

    /**
     * Entries are saved only when not requeued, not empty, recordingInfo exists and the result is
     * not ERROR. The backup writer is shut down only after a saved SUCCESS. The service is then
     * told to stop and listeners get the copied entries. A single-entry take with enough level
     * history schedules a waveform sync, and the projection and per-take flags are reset.
     */
    public override fun onFinished(`entries`: ArrayList<RecordingEntry>, `requeue`: Boolean, `duration`: Long) {
        val entriesSnapshot: ArrayList<RecordingEntry> = ArrayList(`entries`.size)
        entriesSnapshot.addAll(`entries`)
        val engine: AbstractAudioRecorder? = recorder
        finishResult = if (engine != null) engine.result else FinishResult.UNKNOWN
        val reason: FinishResult = this.finishResult
        val engine2: AbstractAudioRecorder? = recorder
        engine2?.listener = null
        val info: SourceBuffer? = this.recordingInfo
        // Markers, marker count and speaker tags come from the copy made by finishRecording. The
        // unchecked cast relies on points holding the PointItem values that addMarker creates.
        val saved: Boolean = if (!`requeue` && !entriesSnapshot.isEmpty() && info != null && reason != FinishResult.ERROR) {
            @Suppress("UNCHECKED_CAST")
            saveRecordedFiles(entriesSnapshot, info.points as ArrayList<PointItem>, info.markerCount, info.speakerTags)
            true
        } else false

        if (!`requeue` && saved && reason == FinishResult.SUCCESS) {
            val `encoder`: BackupWriter? = this.encoderTask
            if (`encoder` != null) {
                val streamTag: String = RecorderStats.recorderBackupWavPath
                CallbackConstants.INSTANCE.execute(com.google.firebase.crashlytics.internal.concurrency.d_2(2))
                val exec: ThreadPoolExecutor? = `encoder`.executor
                if (exec != null) {
                    // shutdown() stops new work without discarding it, so tasks already queued by
                    // onAudioData still run.
                    exec.shutdown()
                    `encoder`.executor = null
                }
                this.encoderTask = null
            }
        }

        sendStopAction(App.appContext)
        if (silenceNoticeShown && saved) {
            kotlin.jvm.internal.i_2.G0(2131952415)
        }

        val listenersSnapshot: ArrayList<RecordingListener> = ArrayList(listeners.size)
        listenersSnapshot.addAll(listeners)
        for (`listener`: RecordingListener in listenersSnapshot) {
            `listener`.onFinished(entriesSnapshot, `requeue`, `duration`)
        }

        if (entriesSnapshot.size == 1) {
            val info2: SourceBuffer? = recordingInfo
            if (info2 != null) {
                val samples: ShortArray? = info2.waveform.peaks
                // The sync needs peaks and a sampleCount of at least three times their count,
                // which is 288 for the 96 bins from finishRecording.
                if (samples != null && info2.sampleCount >= samples.size * 3L) {
                    val sync: WaveformCache = WaveformCache.getInstance()
                    val `path`: String = entriesSnapshot[0].file.absolutePath
                    val waveform: WaveformData = recordingInfo!!.waveform
                    CallbackConstants.INSTANCE.execute(WaveformSyncTask(sync, 1, `path`, waveform))
                }
            }
        }

        unregisterProjectionCallback()
        mediaProjection = null
        silenceNoticeShown = false
        stopRequested = false
    }

    /**
     * value is size cut down to a multiple of frameSize and divided by it: 4411 samples with
     * frameSize 3 give 1470. While paused, nothing is counted or copied. Reaching maxSamples ends
     * buffering and pauses type 1. Until that point, and until flushPendingAudio sets ready, value
     * downsampled samples go into the slot just reserved at bufferedSamples - value.
     */
    public override fun onRawAudio(`rawBuffer`: ShortArray, `size`: Int) {
        val `session`: SpeechSession? = speechSession
        // Sessions created without a buffer start out finished, so they return here at once.
        if (`session` == null || `session`.finished) return
        val `manager`: RecognizerManager = `session`.speechEngine
        val `decimation`: Int = `session`.frameSize
        val `value`: Int = if (`decimation` == 1) `size` else (`size` - `size` % `decimation`) / `decimation`
        var reachedLimit: Boolean = false
        if (!`session`.paused) {
            `session`.bufferedSamples += `value`
            reachedLimit = `session`.bufferedSamples >= `session`.maxSamples
        }
        if (reachedLimit) {
            `session`.finished = true
            `manager`.pauseType(1)
            `session`.sttStopped = true
        } else if (!`session`.ready) {
            val `resampled`: ShortArray = `manager`.downsample(`rawBuffer`, `size`, `decimation`)
            if (`value` >= 0 && !`session`.paused) {
                val `offset`: Int = `session`.bufferedSamples - `value`
                System.arraycopy(`resampled`, 0, `session`.sampleBuffer, `offset`, `value`)
            }
        }
    }

    /**
     * Only sends the start request to the service. An already running engine just gets
     * onRecordingStarted re-sent. Without RECORD_AUDIO, when checkSelfPermission returns anything
     * but PERMISSION_GRANTED (0), it returns with no notice.
     */
    fun startRecording(
        `context`: Context,
        `projectionData`: Intent?,
        `autoStopDuration`: Long
    ) {
        if (isEngineRunning()) {
            onRecordingStarted()
            return
        }
        if (PermissionHelper.checkSelfPermission(`context`, "android.permission.RECORD_AUDIO") != 0) {
            return
        }
        if (analyticsTracker == null) {
            analyticsTracker = NotificationHelper()
        }
        EventLogger.getInstance()
        EventLogger.logEvent("session_start", "normal")
        val `serviceIntent`: Intent = Intent(`context`, AudioRecorderService::class.java)
        `serviceIntent`.putExtra("action_key", 1)
        `serviceIntent`.putExtra("data_key", `projectionData`)
        `serviceIntent`.putExtra("data_duration", `autoStopDuration`)
        try {
            // From Android O a service started from possibly background context must be started as
            // a foreground service. A SecurityException is printed and the request dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PermissionHelper.startForegroundService(`context`, `serviceIntent`)
            } else {
                `context`.startService(`serviceIntent`)
            }
        } catch (`e`: SecurityException) {
            `e`.printStackTrace()
        }
    }

    /**
     * Pauses the engine, then creates or clears recordingInfo and fills it from recordingData. It
     * builds the 96-value peak preview, resets recordingData and lets the speech session emit its
     * trailing segment. Finally it stops the engine and clears outputFile. It does nothing when
     * the engine is not running, though the projection callback is unregistered either way.
     */
    fun finishRecording(`context`: Context) {
        unregisterProjectionCallback()
        if (!isEngineRunning()) return

        pauseRecording()
        val `existingInfo`: SourceBuffer? = recordingInfo
        if (`existingInfo` == null) {
            recordingInfo = SourceBuffer()
        } else {
            `existingInfo`.sampleCount = 0L
            `existingInfo`.points.clear()
            val `fd`: WaveformData = `existingInfo`.waveform
            `fd`.peaks = null
            `fd`.maxValue = 0
            `existingInfo`.speakerTags = null
        }

        // Offer help when nothing but silence was recorded.
        if (recordingData.flags.toInt() == 0 && !silenceNoticeShown && `context` is BaseActivity) {
            // The dialog is shown only while the r_silence flag is unread, with a checkbox and
            // HelpLinkCallback as its action.
            if (PrefsStore.getInstance().isUnread("r_silence")) {
                val dlg: CheckableMessageDialog = CheckableMessageDialog(`context`, 2131952321)
                dlg.hasCheckbox = true
                dlg.confirmResId = 2131951783
                dlg.titleResId = 0
                dlg.callback = HelpLinkCallback(`context`)
                dlg.addDismissListener(SilenceDialogDismissListener(dlg))
                dlg.show()
            }
        }

        val `fullInfo`: SourceBuffer = recordingInfo!!
        val `holder`: RecordingStateHolder = recordingData
        `fullInfo`.sampleCount = `holder`.items.size.toLong()
        `fullInfo`.points.addAll(`holder`.levels)
        `fullInfo`.markerCount = `holder`.markerCount
        `fullInfo`.speakerTags = `holder`.speakerTags

        // Condense the level history into 96 values taken from four evenly spaced sections.
        val `sampleBins`: ShortArray = ShortArray(96)
        val `structure`: WaveformData = `fullInfo`.waveform
        `structure`.peaks = `sampleBins`
        val `total`: Long = `fullInfo`.sampleCount
        // stride spaces the picks within a section, and step is the section start. 960 entries
        // give stride 10 and step 240, so section 1 reads 240, 250 … 470, which is 24 values.
        // Since 24 * stride never exceeds step, sections stay apart. With under 96 entries stride
        // is 0, and all bins stay 0.
        val `stride`: Int = (`total` / 96).toInt()
        if (`stride` != 0) {
            val `step`: Int = (`total` / 4).toInt()
            var `base2`: Int = 0
            for (seg: Int in 0..<4) {
                var sampleIndex: Int = seg * `step`
                val end: Int = 24 * `stride` + sampleIndex
                while (sampleIndex < end) {
                    val `u1`: Short = `holder`.items[sampleIndex] as Short
                    `structure`.peaks[`base2`++] = `u1`
                    if (`u1` > `structure`.maxValue) {
                        `structure`.maxValue = `u1`.toInt()
                    }
                    sampleIndex += `stride`
                }
            }
        }

        // recordingData is reset before the engine stops, so onFinished works only from the copy
        // in recordingInfo.
        recordingData.reset()
        sttCallbacks.clear()

        val `session`: SpeechSession? = speechSession
        if (`session` != null) {
            // When buffering hit its limit, a segment starting at lastResultEnd is emitted with
            // bufferedSamples / 16000 as its last argument. A paused session instead gets a
            // segment from lastResultEnd to the current duration when that span exceeds 1000 ms.
            if (`session`.sttStopped) {
                val tail: Int = `session`.lastResultEnd
                if (tail != 0) {
                    val totalDuration: Int = if (`session`.maxSamples != 0) `session`.bufferedSamples / 16000 else 0
                    `session`.emitSegment(1, tail, -1, totalDuration)
                }
            } else if (`session`.paused && `session`.lastResultEnd != 0) {
                val recordedDuration: Int = `session`.recorder.getTotalDuration().toInt()
                val lastRawEnd: Int = `session`.lastResultEnd
                if (recordedDuration - lastRawEnd > 1000) `session`.emitSegment(1, lastRawEnd, recordedDuration, -1)
            }
            // Each type's result count is pushed to views whose selected index equals that type,
            // and then the bridge is dropped.
            val exportListener: ExportController? = `session`.sttBridge
            if (exportListener != null) {
                val `resultCounts`: HashMap<Int, Int> = `session`.resultCounts
                for (key: Int in `resultCounts`.keys) {
                    val count: Int? = `resultCounts`[key]
                    if (count != null) {
                        for (selectionView: SourceSelectionView? in (exportListener.owner as AudioRecordingManager).sttCallbacks) {
                            if (selectionView != null && selectionView.getSelectedIndex() == key) {
                                selectionView.setSelectedIndex(count)
                            }
                        }
                    }
                }
                `session`.sttBridge = null
            }
        }

        recorder!!.stop()
        outputFile = null
    }

    /**
     * A paused engine resumes, a running one pauses, and with no engine a new recording starts
     * without auto-stop. On resume the pause interval is added to pausedTotal: paused at 10,000
     * ms, resumed at 13,000 with 2,000 stored gives 5,000. A failing resume is reported through
     * notifyError with code 2.
     */
    fun togglePause(`context`: Context, `projectionData`: Intent?) {
        if (isEngineRunning()) {
            val `eng`: AudioRecorder = recorder!!
            if (`eng`.isStopping) {
                try {
                    if (`eng`.resumeCapture()) {
                        `eng`.isStopping = false
                        `eng`.handler.post(`eng`.pollRunnable)
                        if (`eng`.pauseTime != 0L) {
                            val `past`: Long = `eng`.pausedTotal
                            `eng`.pausedTotal = System.currentTimeMillis() - `eng`.pauseTime + `past`
                            `eng`.pauseTime = 0L
                        }
                        val `obs`: RecordingListener? = `eng`.listener
                        `obs`?.onRecordingStarted()
                    }
                } catch (`e`: Exception) {
                    `eng`.notifyError(2, `e`.message)
                }
                return
            }
            `eng`.pause()
            return
        }
        startRecording(`context`, `projectionData`, -1L)
    }

    fun unregisterProjectionCallback() {
        val projection: MediaProjection? = mediaProjection
        if (projection != null) {
            val `callback`: MediaProjectionStopCallback? = projectionCallback
            if (`callback` != null) {
                try {
                    projection.unregisterCallback(`callback`)
                } catch (_ex: Exception) {
                    _ex.printStackTrace()
                }
            }
        }
        // Cleared even when there is no projection, so a later call never unregisters a stale
        // callback.
        projectionCallback = null
    }

    public companion object {

        /**
         * Being volatile lets a thread that sees a non-null instance in getInstance also see it
         * fully constructed.
         */
        @Volatile
        @JvmField
        var instance: AudioRecordingManager? = null

        @JvmStatic
        fun getInstance(): AudioRecordingManager {
            if (instance == null) {
                synchronized(AudioRecordingManager::class.java) {
                    if (instance == null) {
                        instance = AudioRecordingManager()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun isPauseOnCall(): Boolean {
            // Returns false when the preference is unset.
            return PrefsStore.getInstance().prefs.getBoolean("pause_on_call", false)
        }

        /**
         * Asks the service to stop with action_key 6. Any exception from startService, such as the
         * platform refusing a background service start, is printed and ignored.
         */
        @JvmStatic
        fun sendStopAction(`context`: Context) {
            try {
                val `serviceIntent`: Intent = Intent(`context`, AudioRecorderService::class.java)
                `serviceIntent`.putExtra("action_key", 6)
                `context`.startService(`serviceIntent`)
            } catch (`args`: Exception) {
                `args`.printStackTrace()
            }
        }

        /**
         * Adds each entry at the top of the AudioManager2 list with its own marker list. It then
         * refreshes the scanner, posts the audio to the main thread, reports an insert at index 1
         * and schedules a duration task. onFinished passes markerCount as startIndex and
         * speakerTags as audioFormat, which ends up in speakerTagsTemp.
         */
        @JvmStatic
        fun saveRecordedFiles(
            `entries`: ArrayList<RecordingEntry>,
            `sampleData`: ArrayList<PointItem>?,
            `startIndex`: Int,
            `audioFormat`: String?
        ) {
            if (`entries`.size == 0) return

            for (`entry`: RecordingEntry in `entries`) {
                var `phasePoints`: ArrayList<PointItem>? = null
                if (`sampleData` != null) {
                    val trimmedPoints: ArrayList<PointItem> = ArrayList()
                    for (`sample`: PointItem in `sampleData`) {
                        // Marker times are rebased to the entry start; a durationMs of 0 means no
                        // end limit. With entry start 60,000 and duration 30,000: 75,000 becomes
                        // 15,000, 50,000 is dropped as negative, and 95,000 ends the scan. The
                        // early stop relies on markers being in time order, as addMarker appends
                        // them. timeMs is overwritten on the PointItem objects themselves.
                        val `trimmedTime`: Long = `sample`.timeMs - `entry`.startMs
                        val entryLength: Long = `entry`.durationMs
                        if (entryLength != 0L && `trimmedTime` > entryLength) {
                            break
                        }
                        if (`trimmedTime` >= 0L) {
                            `sample`.timeMs = `trimmedTime`
                            trimmedPoints.add(`sample`)
                        }
                    }
                    `phasePoints` = trimmedPoints
                }
                val `timestampFile`: File? = AppUtils.getTimestampFile(1, `entry`.id)
                val `rsFile`: File? = AppUtils.getTimestampFile(2, `entry`.id)
                val `repository`: AudioManager2 = AudioManager2.getInstance()
                val `absolutePath`: String = `entry`.file.absolutePath
                val `entryDuration`: Long = `entry`.durationMs
                val `newItem`: AudioRecordItem = AudioRecordItem(
                    `absolutePath`,
                    `entryDuration`,
                    0,
                    `entry`.file.lastModified(),
                    `phasePoints`,
                    `startIndex`,
                    `timestampFile`?.absolutePath,
                    `rsFile`?.absolutePath
                )
                val `audio`: Audio = `newItem`.audio
                `audio`.speakerTagsTemp = `audioFormat`
                `repository`.addToTop(`newItem`)
                ScanCoordinator.instance.refresh()
                val `insertIndex`: Int = 1
                MainThread.send(`repository`, `insertIndex`, `audio`)
                `repository`.notifyInserted(`insertIndex`)
                CallbackConstants.INSTANCE.execute(AudioDurationTask(`repository`, `absolutePath`, `entryDuration`, `newItem`))
            }
        }
    }

}
