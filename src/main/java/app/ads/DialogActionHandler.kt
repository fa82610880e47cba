/*
 * Handles dialog button clicks by running one of three actions chosen by kind, casting target to
 * the type that action needs. Kind 0 delegates to yc0. Kind 1 opens a help page and then clears
 * the app's user data. Every other kind discards the current recording on the home screen and then
 * releases the home controller's resources.
 */
package app.ads

import dramerex.yc0
import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.solvavan.superrecorder.activity.AboutUsActivity
import com.solvavan.superrecorder.activity.HomeActivity
import kotlin.jvm.internal.i_2
import app.audio4.InitRequests
import app.recorder.source.SourceBuffer
import app.net.CallbackConstants
import app.recorder.stt.AudioRecorder
import app.recorder.stt.SttListenerAdapter
import app.ui2.ResultSupplier2
import app.util2.AppUtils

class DialogActionHandler(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i1: Int) {
        when (kind) {
            0 -> yc0.a(target as yc0, di, i1)
            1 -> {
                val activity = target as AboutUsActivity
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(
                        InitRequests.buildHelpUrl(
                            22,
                            i_2.I().language
                        )
                    )
                ).apply {
                    setFlags(268435456)
                }
                // A launch failure is only printed, and clearApplicationUserData runs whether or
                // not the page opened.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
            }
            else -> {
                val homeController = (target as HomeActivity).homeController
                val recorderManager = homeController.recorderManager
                recorderManager.pauseRecording()
                recorderManager.unregisterProjectionCallback()
                // Pausing and unregistering always happen. The reset below runs only while the
                // engine is running, and releaseResources runs in both cases.
                if (recorderManager.isEngineRunning()) {
                    val sourceStream = recorderManager.recordingInfo
                    // An existing buffer is emptied in place rather than replaced: sample count,
                    // points, waveform peaks and max, and speaker tags. Every holder of that same
                    // object therefore sees the reset.
                    if (sourceStream == null) {
                        recorderManager.recordingInfo = SourceBuffer()
                    } else {
                        sourceStream.sampleCount = 0L
                        sourceStream.points.clear()
                        val pending = sourceStream.waveform
                        pending.peaks = null
                        pending.maxValue = 0
                        sourceStream.speakerTags = null
                    }
                    val sampleBuffer = recorderManager.recordingData
                    sampleBuffer?.reset()
                    val session = recorderManager.speechSession
                    if (session != null) {
                        // The STT manager's listener is replaced with SttListenerAdapter(null)
                        // before ResultSupplier2 is executed.
                        val callbacks = (session.recorder as AudioRecorder).sttManager
                        callbacks.listener = SttListenerAdapter(null)
                        CallbackConstants.execute(ResultSupplier2(session, 3))
                    }
                    val abstractAudioRecorder = recorderManager.recorder
                    try {
                        // A null recorder makes the !! throw a NullPointerException, which the
                        // catch below swallows like any stop failure. stop is called only when
                        // isPaused is true, after cancelRequested is set.
                        if (abstractAudioRecorder!!.isPaused) {
                            abstractAudioRecorder.cancelRequested = true
                            abstractAudioRecorder.stop()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    recorderManager.encoderTask?.let { task ->
                        CallbackConstants.INSTANCE.execute(com.google.firebase.crashlytics.internal.concurrency.d_2(2))
                        // The executor is shut down and nulled, and the encoder task and output
                        // file references are cleared, so a repeat discard finds nothing left to
                        // release.
                        val executor = task.executor
                        if (executor != null) {
                            executor.shutdown()
                            task.executor = null
                        }
                        recorderManager.encoderTask = null
                    }
                    recorderManager.outputFile?.let { file ->
                        AppUtils.deleteRecursively(AppUtils.getPointsFile(file))
                        recorderManager.outputFile = null
                    }
                }
                homeController.releaseResources(homeController.activity)
            }
        }
    }
}
