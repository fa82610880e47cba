package com.solvavan.superrecorder.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import com.solvavan.superrecorder.App
import app.media.NotificationHelper
import app.media.PrefsStore
import app.recorder.source.AudioRecordingManager
import app.recorder.source.MediaProjectionStopCallback
import app.recorder.source.SpeechSession
import app.recorder.stt.AudioRecorder
import app.util2.AppUtils
import audio.convert.BackupWriter
import com.solvavan.superrecorder.activity.HomeActivity
import io.grpc.xds.x1_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Foreground service of a recording. "action_key" picks the command: 1 starts a recording
 * ("data_key" holds the media projection grant, "data_duration" the auto-stop time, -1 for none),
 * 2 pauses or resumes, 3 saves, 5 adds a marker (the notification's buttons), and 6 leaves the
 * foreground and stops the service (sent after a recording ends and when the notification is
 * cleared).
 */
class AudioRecorderService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = AudioRecordingManager.getInstance()
        when (intent?.getIntExtra("action_key", 0) ?: 0) {
            1 -> start(manager, intent!!)
            2 -> {
                manager.togglePause(this, null)
                showNotification(manager)
            }
            3 -> manager.finishRecording(App.appContext)
            5 -> manager.addMarker()
            6 -> {
                stopForeground(true)
                stopSelf()
            }
            // A restart without a command has nothing to record.
            else -> if (!manager.isEngineRunning()) stopSelf()
        }
        return START_NOT_STICKY
    }

    /** Posts the recording notification; while paused it offers resume instead of pause. */
    fun showNotification(manager: AudioRecordingManager, capture: Boolean = manager.mediaProjection != null) {
        val helper = manager.analyticsTracker ?: NotificationHelper().also { manager.analyticsTracker = it }
        val open = Intent(this, HomeActivity::class.java)
        open.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        helper.showRecordingNotification(this, !manager.isEngineRunning() || manager.isActivelyRecording(), true, capture, open)
    }

    private fun start(manager: AudioRecordingManager, intent: Intent) {
        // A service started with startForegroundService must enter the foreground in any case.
        val projectionData: Intent? = intent.getParcelableExtra("data_key")
        if (manager.isEngineRunning()) {
            showNotification(manager)
            manager.onRecordingStarted()
            return
        }
        // The projection may only be opened once the service is in the foreground for it.
        showNotification(manager, projectionData != null)
        val projection = openProjection(manager, projectionData)
        manager.mediaProjection = projection

        val registry = manager.audioBuffer
        val mode = registry.getCurrentMode()
        val rate = manager.bufferWriter.getSampleRateConfig()
        // Above 48 kHz only WAV holds the rate (the Hi-Fi row says so; a custom one sets it, SettingsCallback).
        val format = if (rate[0] > 48000) 4 else PrefsStore.getInstance().prefs.getInt("out_format_index", 3)
        // The recording settings as they stand now (the manager read them once when it was made); the
        // low-battery threshold is parsed again from power_low_index.
        app.ui2.ResultSupplier2(manager, 2).invoke()
        manager.powerLowThreshold = 0
        val channels = Math.min(2, Math.max(1, mode?.getTotalWeight() ?: 1))

        val recorder = AudioRecorder(mode, projection)
        recorder.sampleRate = rate[0]
        recorder.bitRate = rate[1] * 1000
        recorder.channelCount = channels
        recorder.bitDepth = format
        recorder.listener = manager
        recorder.callback = manager
        recorder.segments = ArrayList()
        recorder.outputDir = AppUtils.getPublicMusicDir()
        recorder.fileNamePrefix = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        recorder.fileExtension = x1_2.extensionFor(format)

        val duration = intent.getLongExtra("data_duration", -1L)
        manager.autoStopTime = if (duration > 0) duration else -1L
        manager.finishResult = com.solvavan.superrecorder.recorder.audio.encode.FinishResult.UNKNOWN
        manager.encoderTask = BackupWriter(recorder.sampleRate, channels, format)
        manager.recorder = recorder
        // The session adds its recognizer now, before the capture starts: it is set up for the take's rate.
        recorder.sttManager.sampleRate = recorder.sampleRate
        recorder.sttManager.channelCount = channels
        try {
            manager.speechSession = SpeechSession(recorder, recorder.sttManager, recorder.sampleRate, channels).also { it.sttBridge = k.ExportController(manager) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        recorder.startSegment(0L, recorder.outputDir, recorder.fileNamePrefix, recorder.fileExtension)
        manager.outputFile = recorder.currentFile
        // The segment list goes to RecorderStats.recorderInfoPath, where Home's start looks for a
        // take cut off before it was saved (nothing wrote it).
        app.net.CallbackConstants.INSTANCE.execute(com.google.firebase.sessions.e_2(ArrayList(recorder.segments!!), 6))
        if (recorder.flushEncoder()) {
            recorder.resume()
        }
    }

    /** Playback capture needs the projection granted to the caller; it is absent without one. */
    private fun openProjection(manager: AudioRecordingManager, data: Intent?): MediaProjection? {
        if (data == null || Build.VERSION.SDK_INT < 29) return null
        return try {
            val projectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val projection = projectionManager.getMediaProjection(Activity.RESULT_OK, data)
            if (projection != null) {
                val callback = MediaProjectionStopCallback(manager)
                manager.projectionCallback = callback
                manager.stopRequested = false
                projection.registerCallback(callback, null)
            }
            projection
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
