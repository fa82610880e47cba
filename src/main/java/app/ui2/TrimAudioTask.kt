/*
 * Runs an audio trim off the main thread for TrimAudioActivity and reports the outcome back to it.
 * In SAVE mode the selected range is cut straight to the destination. In the other mode the parts
 * before and after the range are cut to temp files and joined, or the single surviving part is
 * copied, with temp files removed in a finally block. Failures are recorded in error, which
 * onPostExecute reads on the main thread to log a stage label. On success it moves the activity's
 * markers and items to the new timeline and registers the recording, and onCancelled reuses the
 * same path to delete the output.
 */
package app.ui2

import android.app.Activity
import android.os.AsyncTask
import android.text.TextUtils
import app.audio.SpeakerSelectListener
import app.audio4.AudioEditor
import app.audio4.AudioManager2
import app.audio4.EventLogger
import app.util2.AppUtils
import audio.editor.EditFailure
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.TrimAudioActivity
import com.solvavan.superrecorder.view.TimePicker
import com.solvavan.superrecorder.helper.editor.`EditError$Stage`
import java.io.File
import kotlin.jvm.internal.i_2

class TrimAudioTask(
    @JvmField val activity: TrimAudioActivity,
    @JvmField val startTime: Float,
    endTime: Float
) : AsyncTask<Any?, Int, Any?>() {
    /**
     * Length of the selected range in seconds, fixed at construction: a start of 2.0 and an end of
     * 5.0 give 3.0.
     */
    @JvmField
    val duration: Float = endTime - startTime
    /**
     * Set in doInBackground before any progress is published, and read by onProgressUpdate as the
     * step count shown to the user.
     */
    @JvmField
    var stage = NO_STAGE
    /**
     * Created in doInBackground and kept so onPostExecute can read its runner's fallbackUsed; it
     * stays null if the task never got that far.
     */
    @JvmField
    var cutter: AudioEditor? = null

    // error message captured from cutter/result for logging
    @JvmField
    @Volatile
    var error: EditFailure? = null

    /**
     * Takes the source and destination paths as the first two arguments. It returns the finished
     * file's path, or null with error set.
     */
    override fun doInBackground(vararg p0: Any?): Any? {
        // execute() hands its arguments over in an Object[], so each is cast on its own.
        val srcPath = p0[0] as String
        val destPath = p0[1] as String
        cutter = AudioEditor.create(srcPath, ".aac")
        cutter!!.cancelRequested = false
        cutter!!.progressCallback = SpeakerSelectListener(this, 7)

        var resultPath: String? = null
        if (activity.timePicker!!.mode == TimePicker.Mode.SAVE) {
            // keep only the selected range
            stage = STAGE_AUDIO_CUT
            // A null path means the cut failed; the runner's last error is kept and null falls
            // through to the final return.
            resultPath = cutter!!.trimTo(srcPath, destPath, startTime, duration)
            if (resultPath == null) {
                error = cutter!!.ffmpegRunner.lastError
            }
        } else {
            // remove the selected range: cut the parts before and after it, then join them
            val totalDuration = activity.mDuration / 1000.0f
            val startPartEnd = startTime
            val endPartStart = startTime + duration
            val endPartDuration = totalDuration - startTime - duration
            // A part is cut only when longer than 0.1 s, so two skipped parts sum to at most 0.2.
            // Requiring 0.3 here guarantees that at least one part is cut below.
            if (startPartEnd + endPartDuration < 0.3f) {
                error = EditFailure.create(`EditError$Stage`.VALIDATION, "min_duration")
                return null
            }
            // The join uses 3 as its step count, so the dialog counts (1/3) through (3/3).
            stage = STAGE_AUDIO_JOIN
            publishProgress(1)
            val extension = AppUtils.getExtensionWithDot(srcPath)
            var tempFile1: String? = null
            var tempFile2: String? = null
            try {
                // 先保留起始部分
                if (startPartEnd > 0.1f) {
                    tempFile1 = AppUtils.createTempPath(extension)
                    // An empty temp path is reported as a storage failure before any cutting
                    // starts.
                    if (TextUtils.isEmpty(tempFile1)) {
                        error = EditFailure.create(`EditError$Stage`.STORAGE, "temp_unavailable")
                        return null
                    }
                    // Cancellation is checked before each cut, so a cancel stops further work
                    // while the outer finally still removes temp files.
                    if (isCancelled) {
                        error = EditFailure.create(`EditError$Stage`.CANCELLED, "user_cancelled")
                        return null
                    }
                    resultPath = cutter!!.trimTo(srcPath, tempFile1, 0f, startPartEnd)
                    if (resultPath == null) {
                        error = cutter!!.ffmpegRunner.lastError
                        return null
                    }
                }
                publishProgress(2)
                // 再保留结尾
                if (endPartDuration > 0.1f) {
                    tempFile2 = AppUtils.createTempPath(extension)
                    if (TextUtils.isEmpty(tempFile2)) {
                        error = EditFailure.create(`EditError$Stage`.STORAGE, "temp_unavailable")
                        return null
                    }
                    if (isCancelled) {
                        error = EditFailure.create(`EditError$Stage`.CANCELLED, "user_cancelled")
                        return null
                    }
                    resultPath = cutter!!.trimTo(srcPath, tempFile2, endPartStart, endPartDuration)
                    if (resultPath == null) {
                        error = cutter!!.ffmpegRunner.lastError
                        return null
                    }
                }
                publishProgress(3)
                // the runner fell back earlier: redo both cuts with preferFallback set before joining
                if (tempFile1 != null && tempFile2 != null && cutter!!.ffmpegRunner.fallbackUsed) {
                    cutter!!.ffmpegRunner.preferFallback = true
                    try {
                        if (isCancelled) {
                            error = EditFailure.create(`EditError$Stage`.CANCELLED, "user_cancelled")
                            return null
                        }
                        if (cutter!!.trimTo(srcPath, tempFile1, 0f, startPartEnd) == null
                            || cutter!!.trimTo(srcPath, tempFile2, endPartStart, endPartDuration) == null) {
                            error = cutter!!.ffmpegRunner.lastError
                            return null
                        }
                    } finally {
                        cutter!!.ffmpegRunner.preferFallback = false
                    }
                }
                // With one part, resultPath is a temp file and gets copied to destPath below. For
                // example, a start of 0 skips the head, so only the tail is used.
                if (tempFile1 == null) {
                    resultPath = tempFile2
                } else if (tempFile2 == null) {
                    resultPath = tempFile1
                } else {
                    if (isCancelled) {
                        error = EditFailure.create(`EditError$Stage`.CANCELLED, "user_cancelled")
                        return null
                    }
                    // In the 10 s example, (2 + 5) * 1000 gives 7000 ms.
                    val totalLengthMs = ((startPartEnd + endPartDuration) * 1000f).toLong()
                    val tempList = arrayOf(tempFile1, tempFile2)
                    resultPath = cutter!!.mixAudio(
                        tempList,
                        destPath,
                        totalLengthMs,
                        FloatArray(2),
                        FloatArray(2)
                    )
                }
                if (resultPath == null) {
                    error = cutter!!.ffmpegRunner.lastError
                    return null
                }

                // A result other than destPath is a temp file. It is copied to destPath, and the
                // finally still deletes it because it differs from destPath.
                if (destPath != resultPath) {
                    if (!AppUtils.copyRecursively(resultPath, destPath, true, false, false)) {
                        error = EditFailure.create(`EditError$Stage`.COPY, "copy_failed")
                        return null
                    }
                    return destPath
                }
            } finally {
                // Runs on every exit from the try, including early returns and exceptions; a temp
                // path equal to destPath is kept.
                if (tempFile1 != null && tempFile1 != destPath) {
                    AppUtils.deleteRecursively(File(tempFile1))
                }
                if (tempFile2 != null && tempFile2 != destPath) {
                    AppUtils.deleteRecursively(File(tempFile2))
                }
            }
        }
        // SAVE mode, or a join written straight to destPath, returns the path given back by trimTo
        // or mixAudio.
        return resultPath
    }

    /**
     * Runs on the main thread after both normal and cancelled completion; a null or empty result
     * selects the failure branch unless the task was cancelled.
     */
    override fun onPostExecute(result: Any?) {
        val destPath = result as String?
        activity.dismissDialogSafely(activity.loadingDialog?.dialog)

        // collect pre-state for logging
        val srcPath = activity.sourcePath
        // srcSize stays null when the path is empty or the file no longer exists, and it is logged
        // that way.
        var srcSize: Long? = null
        if (srcPath != null && !TextUtils.isEmpty(srcPath)) {
            val f = File(srcPath)
            if (f.exists()) srcSize = f.length()
        }
        val durationSec = activity.endTime - activity.startTime
        // This is false when the cutter was never created.
        val fallbackUsed = cutter != null && cutter!!.ffmpegRunner.fallbackUsed

        // A cancel deletes the activity's output path, and the code falls back to "user_cancelled"
        // when no error was recorded.
        if (isCancelled) {
            // 删除已生成的输出文件
            val outDir = activity.outputPath
            if (outDir != null) {
                AppUtils.deleteRecursively(File(outDir))
            }
            val code = error?.message ?: "user_cancelled"
            EventLogger.getInstance()
            EventLogger.logAudioCutExport(srcPath, "cancel", "cancel", code, srcSize, durationSec, fallbackUsed)
        } else if (!TextUtils.isEmpty(destPath)) {
            // When keeping the selection, markers are shifted by the start time. With a start of
            // 2.0, a marker at 4500 ms moves to 2500. Markers at or after the end time are set to -1.
            // When removing the selection, markers inside it are set to -1 and later ones move back
            // by its length.
            val startTimeMs = (activity.startTime * 1000).toInt()
            val endTimeMs = activity.endTime * 1000
            val removeMode = activity.timePicker!!.mode != TimePicker.Mode.SAVE
            // In remove mode with a start of 2.0 and an end of 5.0, removedMs is 3000. A marker at
            // 6000 moves to 3000, one at 3000 becomes -1, and one at 1000 is left alone.
            val removedMs = endTimeMs.toInt() - startTimeMs

            if (activity.points != null) {
                for (keyPoint in activity.points) {
                    if (removeMode) {
                        if (keyPoint.timeMs >= endTimeMs) keyPoint.timeMs = keyPoint.timeMs - removedMs
                        else if (keyPoint.timeMs >= startTimeMs) keyPoint.timeMs = -1
                    } else if (keyPoint.timeMs < endTimeMs) {
                        keyPoint.timeMs = keyPoint.timeMs - startTimeMs
                    } else {
                        keyPoint.timeMs = -1
                    }
                }
            }
            // Both kinds of result items shift alike.
            for (items in arrayOf(activity.typeOneItems, activity.typeTwoItems)) {
                if (items == null) continue
                for (item in items) {
                    if (removeMode) {
                        // Only startMs decides the case. An item inside the removed range gets
                        // startMs -1 and keeps its endMs.
                        if (item.startMs >= endTimeMs) {
                            item.startMs = item.startMs - removedMs
                            item.endMs = item.endMs - removedMs
                        } else if (item.startMs >= startTimeMs) item.startMs = -1
                    } else if (item.startMs < endTimeMs) {
                        item.startMs = item.startMs - startTimeMs
                        item.endMs = item.endMs - startTimeMs
                    } else {
                        item.startMs = -1
                    }
                }
            }

            i_2.G0(R.string.message_save_success)
            // The shifted markers and items are registered together with the activity's
            // outputPath.
            AudioManager2.getInstance().addRecording(
                activity.outputPath!!,
                null,
                activity.points,
                activity.pointIndex,
                activity.textPath,
                activity.typeOneItems,
                activity.typeTwoItems
            )
            activity.setResult(Activity.RESULT_OK)
            activity.setAudioName("TrimAudioActivity")
            EventLogger.getInstance()
            EventLogger.logAudioCutExport(srcPath, "success", null, null, srcSize, durationSec, fallbackUsed)
        } else {
            // Reached when destPath is null or empty. A null error maps to "unknown" for both the
            // stage label and the message.
            i_2.G0(R.string.error_convert_audio)
            val failure = error
            // labels follow the declaration order of EditError.Stage
            val stageLabel = when (failure?.stage?.ordinal) {
                0 -> "validation"
                1 -> "format_converting"
                2 -> "cut"
                3 -> "join"
                4 -> "copy"
                5 -> "storage"
                6 -> "cancel"
                else -> "unknown"
            }
            val message = failure?.message ?: "unknown"
            EventLogger.getInstance()
            EventLogger.logAudioCutExport(srcPath, "fail", stageLabel, message, srcSize, durationSec, fallbackUsed)
        }
    }

    /**
     * After cancel, AsyncTask calls onCancelled instead of onPostExecute. Forwarding here keeps
     * cleanup and logging, and isCancelled then selects the cancel branch.
     */
    override fun onCancelled(result: Any?) {
        onPostExecute(result)
    }

    override fun onProgressUpdate(vararg values: Int?) {
        // Only the join stage (3) updates the dialog; the cut stage (1) and NO_STAGE leave it
        // unchanged. publishProgress(2) during a join appends "(2/3)" to the loading message.
        if (stage > 1) {
            val sb = StringBuilder()
            sb.append(activity.getString(R.string.loading_dialog_message))
            val message = sb.append("(")
                .append(values[0].toString())
                .append("/").append(stage).append(")").toString()
            activity.loadingDialog?.setMessage(message)
            activity.loadingDialog?.setValueText("")
        }
    }

    /**
     * The stage values double as step counts for the progress text, so only a value above 1
     * produces one.
     */
    companion object {
        const val NO_STAGE = 0
        private const val STAGE_AUDIO_CUT = 1
        private const val STAGE_AUDIO_JOIN = 3
    }
}
