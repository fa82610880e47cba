package app.recorder.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.solvavan.superrecorder.util.AudioFileValidator.Result

import analytics.EventReporter

import dialog.UploadProgressDialog

import manager.AudioInfoManager

import stt.PrepareAudioBlock
import stt.SttFileViewModel

import tasks.FragmentAction

// Handles the validation result of an audio file and starts the speech-to-text upload for valid files.
class SttFileCallback(
    val fragment: FileSttFragment,
    val durationSeconds: Int,
    val rangeStart: Long,
    val rangeEnd: Long
) : (Any?) -> Any? {
    /**
     * A null result is neither OK nor DURATION_TOO_LONG, so it takes the generic error branch.
     * Nothing happens once the fragment is detached.
     */
    override fun invoke(result: Any?): Any? {
        val validation = result as Result?
        if (!fragment.isDetached) {
            if (validation == Result.DURATION_TOO_LONG) {
                kotlin.jvm.internal.i_2.G0(2131952483)
            } else if (validation != Result.OK) {
                kotlin.jvm.internal.i_2.G0(2131951687)
            } else {
                // Without an activity no dialog is shown, but the upload still proceeds.
                if (fragment.activity != null) {
                    val t0Dialog = UploadProgressDialog(fragment.activity)
                    fragment.progressDialog = t0Dialog
                    t0Dialog.callback = UploadDialogCallback(fragment)
                    fragment.showDialog(t0Dialog.create())
                }
                val sttFileVM = ViewModelProvider(fragment)[SttFileViewModel::class.java]
                val myAudio = fragment.myAudio
                val onPrepared = PreviewTaskAction(fragment, rangeStart, rangeEnd)
                val onFinished = FragmentAction(fragment, 1)
                AudioInfoManager.getInstance()
                val audio = myAudio.audio
                val path = audio.path
                // A durationSeconds of 0 means the audio's own duration in ms. Otherwise 90 gives
                // 90000 ms, which gives 1.5 minutes.
                val durationMs = if (durationSeconds == 0) audio.duration.toLong() else durationSeconds * 1000L
                val fileSize = myAudio.fileSize()
                val minutes: Double = durationMs / 60000.0
                EventReporter.report(
                    "stt_online",
                    "file_stt_flow",
                    "stt_upload",
                    null,
                    null,
                    null,
                    null,
                    "success",
                    null,
                    null,
                    null,
                    minutes,
                    EventReporter.params(
                        "media_format", AudioInfoManager.getFormat(path),
                        "file_size_kb", (fileSize / 1024L).toInt(),
                        "file_size_bucket_mb", Math.ceil(fileSize / 1.048576E06).toInt()
                    ),
                    null
                )
                val isAmr = audio.path.endsWith(".amr", true)
                // Only files that are neither AMR nor WAV (case-insensitive), with durationSeconds
                // 0, skip preparation and go straight to onPrepared with the original path.
                if (!isAmr && durationSeconds == 0) {
                    if (!audio.path.endsWith(".wav", true)) {
                        onPrepared.invoke(audio.path)
                        return null
                    }
                }
                // Preparation runs in the view model's scope, which survives configuration
                // changes.
                qh.c_2.X(
                    sttFileVM.viewModelScope, sn.d_2.c, null,
                    PrepareAudioBlock(
                        isAmr,
                        myAudio,
                        0,
                        durationSeconds,
                        sttFileVM,
                        onPrepared,
                        onFinished,
                        null
                    ), 2
                )
            }
        }
        return null
    }
}
