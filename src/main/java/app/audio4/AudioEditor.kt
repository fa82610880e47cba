/*
 * Wraps an audio.editor.AudioEditor, held as ffmpegRunner. It builds FFmpeg argument lists for
 * trimming, audio extraction and fading joins, and it turns the runner's success flags into an
 * output path or null. create wires every runner of the wrapped editor to a ForwardingCallback2
 * around this object, and onMessage passes each message's arg1 to progressCallback.
 * cancelRequested and stopped keep extraction from starting and make mixAudio return null; cancel
 * also stops the runners' FFmpegKit sessions.
 */
package app.audio4

import app.audio.ForwardingCallback2
import app.net.MessageCallback
import app.util2.AppUtils
import audio.editor.EditFailure
import com.arthenica.ffmpegkit.FFmpegKit
import com.google.android.gms.internal.measurement.a_2
import com.solvavan.superrecorder.helper.editor.`EditError$Stage`
import kotlin.jvm.internal.i_2
import java.io.File

class AudioEditor : MessageCallback {

    /**
     * Reset to false after each extractAudio run and each mixAudio run that is not cancelled;
     * stopped is set false only in create.
     */
    @JvmField var cancelRequested = false
    @JvmField var stopped = false
    /**
     * Receives arg1 of every message through onMessage; while it is null, messages are ignored.
     */
    var progressCallback: ProgressListener? = null
    lateinit var ffmpegRunner: audio.editor.AudioEditor

    /**
     * Marks both flags and the wrapped editor as cancelled, then cancels each runner's FFmpegKit
     * session; a runner with sessionId -1 has none recorded, so FFmpegKit.cancel() without an id
     * is called, which cancels all running sessions.
     */
    fun cancel() {
        cancelRequested = true
        this.stopped = true
        val internal = this.ffmpegRunner
        internal.cancelled = true
        for (runner in internal.runners) {
            val sessionId = runner.sessionId
            if (sessionId != -1L) {
                FFmpegKit.cancel(sessionId)
                continue
            }
            FFmpegKit.cancel()
        }
    }

    fun trimTo(inputPath: String?, outputPath: String?, startSeconds: Float, durationSeconds: Float): String? {
        // Returns outputPath only if cutAudio reports success, otherwise null.
        return if (!ffmpegRunner.cutAudio(inputPath, outputPath, startSeconds, durationSeconds)) null else outputPath
    }

    fun extractAudio(mediaPath: String?, outputPath: String?, startSeconds: Float, durationSeconds: Float): String? {
        // Null paths, a pending cancel or a stop return null without running FFmpeg.
        if (mediaPath != null && outputPath != null && !cancelRequested && !stopped) {
            val internal = this.ffmpegRunner
            val args = ArrayList<String>()
            args.add("-i")
            args.add(mediaPath)
            // -ss and -t are added only for a positive duration; e.g. 2.5 and 10.0 give -ss 2.5 -t
            // 10.0, while a duration of 0 converts the whole file.
            if (durationSeconds > 0.0f) {
                args.add("-ss")
                args.add(startSeconds.toString())
                args.add("-t")
                args.add(durationSeconds.toString())
            }
            args.add("-vn")
            args.add("-y")
            args.add(outputPath)
            val extracted = if (!internal.runCommand(args, outputPath, `EditError$Stage`.UNKNOWN)) null else outputPath
            // The cancel request is cleared once the command returns, but a stop is kept.
            cancelRequested = false
            return extracted
        }
        return null
    }

    /**
     * Joins the inputs in order with fades on each one into outputPath, then trims the result when
     * maxDurationMs is at least 1. fadeInTimes and fadeOutTimes are indexed like inputPaths and
     * must be at least as long.
     */
    fun mixAudio(inputPaths: Array<String>, outputPath: String, maxDurationMs: Long, fadeInTimes: FloatArray, fadeOutTimes: FloatArray): String? {
        var out: String? = outputPath
        val internal = this.ffmpegRunner
        val args = ArrayList<String>()
        val filter = StringBuilder()
        val labels = StringBuilder(" ")
        var inputsValid = true
        for (i in inputPaths.indices) {
            val path = inputPaths[i]
            // A zero here also results when a_2.t(path) is false.
            val durationMs = if (a_2.t(path)) i_2.L(path) else 0L
            if (durationMs == 0L) {
                // a missing or empty input makes the whole join fail
                inputsValid = false
                break
            }
            val fadeIn = fadeInTimes[i]
            val fadeOut = fadeOutTimes[i]
            // Fade-out start in seconds; e.g. 10000 ms with a 2 s fade-out gives 8.0, and a fade
            // longer than the input is clamped to 0.
            var fadeOutStart = durationMs / 1000.0f - fadeOut
            if (fadeOutStart < 0.0f) {
                fadeOutStart = 0.0f
            }
            args.add("-i")
            args.add(path)
            // fade each input in and out, then concatenate all of them
            filter.append("[")
            filter.append(i)
            // The gain rises as t/fadeIn up to 1, stays at 1 until fadeOutStart, then falls
            // linearly to 0; with fadeOutStart 8 and fadeOut 2, t = 9 gives 0.5. eval=frame makes
            // FFmpeg evaluate it for every frame.
            filter.append(":a]volume='if(lt(t,")
            filter.append(fadeIn)
            filter.append("),min(t/")
            filter.append(fadeIn)
            filter.append(",1),if(lt(t,")
            filter.append(fadeOutStart)
            filter.append("),1,max(1-(t-")
            filter.append(fadeOutStart)
            filter.append(")/")
            filter.append(fadeOut)
            filter.append(",0)))':eval=frame[a")
            filter.append(i)
            filter.append("];")
            labels.append("[a")
            labels.append(i)
            labels.append("] ")
        }
        if (inputsValid) {
            // labels starts with a space, so two inputs end the graph as "...; [a0] [a1]
            // concat=n=2:v=0:a=1", giving one audio stream and no video.
            val filterComplex = filter.append(labels).append("concat=n=").append(inputPaths.size)
                .append(":v=0:a=1")
            args.add("-filter_complex")
            args.add(filterComplex.toString())
            args.add("-vn")
            args.add("-y")
            args.add(outputPath)
        }
        val stage = `EditError$Stage`.JOIN
        // When an input was invalid, null is passed instead of the arguments.
        val succeeded = internal.runCommand(if (inputsValid) args else null, outputPath, stage)
        if (succeeded) {
            val file = File(outputPath)
            // Reported success is not enough alone: a missing or zero-length output is deleted and
            // recorded as an empty_output failure of the JOIN stage.
            if (!file.exists() || file.length() <= 0L) {
                AppUtils.deleteRecursively(File(outputPath))
                internal.lastError = EditFailure.create(stage, "empty_output")
                out = null
            }
        } else {
            out = null
        }
        // A cancel or stop returns null here without clearing cancelRequested.
        if (this.cancelRequested || this.stopped) return null
        // Trims only when the value from i_2.L(out) exceeds maxDurationMs by more than 1000; e.g.
        // 61500 against 60000 trims to 60.0 seconds, while 60800 is left alone.
        if (out != null && maxDurationMs >= 1L && i_2.L(out) - maxDurationMs > 1000L) {
            val extensionWithDot = AppUtils.getExtensionWithDot(out)
            val cachePath = AppUtils.createTempPath(extensionWithDot)
            val cachePath2 = AppUtils.createTempPath(extensionWithDot)
            try {
                // The output is copied to one temp file, trimmed into a second and copied back
                // over out; if trimming fails, out keeps the untrimmed join, and both temp files
                // are deleted either way.
                if (AppUtils.copyRecursively(out, cachePath, false, true, false)) {
                    val trimmed = trimTo(cachePath, cachePath2, 0.0f, maxDurationMs / 1000.0f)
                    if (trimmed != null) {
                        AppUtils.copyRecursively(trimmed, out, true, true, false)
                    }
                }
            } finally {
                AppUtils.deleteRecursively(File(cachePath))
                AppUtils.deleteRecursively(File(cachePath2))
            }
        }
        this.cancelRequested = false
        return out
    }

    override fun onMessage(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        val callback = this.progressCallback
        if (callback != null) {
            callback.onProgress(arg1)
        }
    }

    companion object {
        @JvmStatic
        fun create(sourcePath: String?, extension: String?): AudioEditor {
            val audioEditor = AudioEditor()
            audioEditor.cancelRequested = false
            audioEditor.stopped = false
            val internal = audio.editor.AudioEditor()
            audioEditor.ffmpegRunner = internal
            val forwardingCallback2 = ForwardingCallback2(audioEditor)
            for (runner in internal.runners) {
                runner.owner = forwardingCallback2
            }
            return audioEditor
        }
    }
}
