/*
 * Runs after an audio file check. A too-long or otherwise failed result only shows a message. An
 * OK result opens a loading dialog, logs the upload, and then either hands the file path straight
 * to PreviewTaskAction or launches ClipConvert on the IO dispatcher. Nothing happens once the
 * fragment is detached, and invoke always returns null.
 */
package app.recorder.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.solvavan.superrecorder.util.AudioFileValidator.Result

import app.analytics.BqGateway

import app.dialog.LoadingDialog

import app.audio4.EventLogger

import app.transcript.ClipConvert
import app.transcript.ConvertViewModel

import tasks.FragmentAction

// Handles the validation result of an audio file and starts the speech-to-text upload for valid files.
class SttFileCallback(
    val fragment: FileSttFragment,
    val durationSeconds: Int,
    val rangeStart: Long,
    val rangeEnd: Long
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val validation = result as Result?
        if (!fragment.isDetached) {
            // A null result also counts as a failure and shows the general message.
            if (validation == Result.DURATION_TOO_LONG) {
                kotlin.jvm.internal.i_2.G0(2131952483)
            } else if (validation != Result.OK) {
                kotlin.jvm.internal.i_2.G0(2131951687)
            } else {
                if (fragment.activity != null) {
                    val t0Dialog = LoadingDialog(fragment.activity)
                    // The dialog is stored on the fragment with ViewModelCleaner as its callback,
                    // and is built only when an activity exists.
                    fragment.progressDialog = t0Dialog
                    t0Dialog.callback = ViewModelCleaner(fragment)
                    fragment.showDialogSafely(t0Dialog.buildDialog())
                }
                val sttFileVM = ViewModelProvider(fragment)[ConvertViewModel::class.java]
                val myAudio = fragment.audio
                val onPrepared = PreviewTaskAction(fragment, rangeStart, rangeEnd)
                val onFinished = FragmentAction(fragment, 1)
                EventLogger.getInstance()
                val audio = myAudio.audio
                val path = audio.path
                // A durationSeconds of 0 stands for the whole file and uses its stored duration.
                // Otherwise 90 seconds gives 90000 ms, logged as 1.5 minutes.
                val durationMs = if (durationSeconds == 0) audio.duration.toLong() else durationSeconds * 1000L
                // The log derives sizes from bytes: a 1572864-byte file logs 1536 KB and bucket 2,
                // because 1.5 MiB rounds up.
                val fileSize = myAudio.length
                val minutes: Double = durationMs / 60000.0
                BqGateway.logFlowAction(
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
                    BqGateway.bundleOf(
                        "media_format", EventLogger.normalizeExtension(path),
                        "file_size_kb", (fileSize / 1024L).toInt(),
                        "file_size_bucket_mb", Math.ceil(fileSize / 1.048576E06).toInt()
                    ),
                    null
                )
                val isAmr = audio.path.endsWith(".amr", true)
                // Only a whole-file request for a file that is neither AMR nor WAV skips
                // ClipConvert and passes the original path to PreviewTaskAction directly.
                if (!isAmr && durationSeconds == 0) {
                    if (!audio.path.endsWith(".wav", true)) {
                        onPrepared.invoke(audio.path)
                        return null
                    }
                }
                // ClipConvert gets the AMR flag, start 0 and durationSeconds; the range bounds
                // reach only PreviewTaskAction. Launching in viewModelScope ties the work to the
                // view model's lifetime.
                sttFileVM.viewModelScope.launch(Dispatchers.IO) {
                    ClipConvert(
                        isAmr,
                        myAudio,
                        0,
                        durationSeconds,
                        sttFileVM,
                        onPrepared,
                        onFinished
                    )
                }
            }
        }
        return null
    }
}
