/*
 * Cuts a range of an audio record into a mono 16 kHz clip with FFmpeg and reports the output path
 * to onDone on the main dispatcher. If the output already exists and passes a second check, its
 * path is returned without converting. A missing output location, or a cancel during the wait,
 * yields an empty path. The shared AudioCache.loading flag makes calls take turns: each call polls
 * it once a second, sets it while converting and clears it after execute returns. The runner is
 * stored in viewModel.converter. The result, cancel check and timing are then handed to
 * SttConvertReport.
 */
package app.transcript

import android.os.SystemClock
import app.audio2.AudioRecordItem
import app.core2.AudioCache
import audio.editor.FfmpegRunner
import audio.editor.ProgressListener
import kotlinx.coroutines.Dispatchers
import app.net.MainThread
import app.util2.AppUtils

internal suspend fun ClipConvert(
    useM4a: Boolean,
    clip: AudioRecordItem,
    startSec: Int,
    endSec: Int,
    viewModel: ConvertViewModel,
    onDone: (String) -> Unit,
    onProgress: (Int) -> Unit,
) {
    val ext = if (useM4a) ".m4a" else ".mp3"
    // The name carries the bounds. For example, startSec 5 and endSec 20 with m4a give
    // "clip_5-20.m4a", so each range of a record has its own file.
    val outFile = AppUtils.getRecorderFile(clip.audio.id.toString(), "clip_$startSec-$endSec$ext")
    if (outFile == null) {
        kotlinx.coroutines.withContext(Dispatchers.Main) { EmptyPathLambda(onDone) }
        return
    }
    if (outFile.exists() && kotlin.jvm.internal.i_2.L(outFile.absolutePath) != 0L) {
        kotlinx.coroutines.withContext(Dispatchers.Main) { FilePathLambda(onDone, outFile) }
        return
    }
    // Reset before waiting, so only a cancel made during this call's wait stops it below.
    viewModel.cancelled = false
    // Wait until no other conversion is running.
    while (AudioCache.loading) {
        kotlinx.coroutines.delay(1000L)
    }
    if (viewModel.cancelled) {
        kotlinx.coroutines.withContext(Dispatchers.Main) { EmptyPathLambda(onDone) }
        return
    }
    // Claimed right after the wait so that other calls of this function keep polling until this
    // conversion returns.
    AudioCache.loading = true
    // Start time handed to SttConvertReport, which turns it into processing seconds.
    val benchmarkStart = SystemClock.elapsedRealtime()
    val ctx = FfmpegRunner()
    viewModel.converter = ctx
    // Runner progress values go to onProgress unchanged.
    ctx.listener = ProgressListener { info -> onProgress(info) }
    val sourcePath = clip.audio.path
    val destPath = outFile.path
    val s = startSec.toFloat()
    val endF = endSec.toFloat()
    val convCmd = ArrayList<String?>()
    if (useM4a) {
        // An end of 0 converts the whole source. Otherwise -ss seeks to startSec before the input,
        // and the length from startSec to endSec goes to -t.
        if (endF == 0.0f) {
            convCmd.add("-i")
            convCmd.add(sourcePath)
        } else {
            convCmd.add("-ss")
            // For example, startSec 5 and endSec 20 give "-ss 5.0" and "-t 15.0", because
            // Float.toString keeps the decimal.
            convCmd.add(s.toString())
            convCmd.add("-i")
            convCmd.add(sourcePath)
            convCmd.add("-t")
            convCmd.add((endF - s).toString())
        }
        // Drops any video stream and encodes AAC-LC at 48 kbit/s, 16000 Hz, one channel. The -y
        // flag overwrites an existing output.
        convCmd.add("-vn")
        convCmd.add("-c:a")
        convCmd.add("aac")
        convCmd.add("-profile:a")
        convCmd.add("aac_low")
        convCmd.add("-b:a")
        convCmd.add("48k")
        convCmd.add("-ar")
        convCmd.add("16000")
        convCmd.add("-ac")
        convCmd.add("1")
        convCmd.add("-y")
        convCmd.add(destPath)
    } else {
        if (endF == 0.0f) {
            convCmd.add("-i")
            convCmd.add(sourcePath)
        } else {
            convCmd.add("-ss")
            convCmd.add(s.toString())
            convCmd.add("-i")
            convCmd.add(sourcePath)
            convCmd.add("-t")
            convCmd.add((endF - s).toString())
        }
        // The MP3 branch sets only a 16 kHz sample rate and mono, leaving the encoder to ffmpeg's
        // default for the output.
        convCmd.add("-ar")
        convCmd.add("16k")
        convCmd.add("-ac")
        convCmd.add("1")
        convCmd.add("-vn")
        convCmd.add("-y")
        convCmd.add(destPath)
    }
    // If the source path fails isPathValid, nothing runs and the null result later reaches onDone
    // as an empty string.
    val convertResult = if (FfmpegRunner.isPathValid(sourcePath)) ctx.execute(destPath, convCmd) else null
    // Released before switching to the main dispatcher, so a waiting call can start while this one
    // reports.
    AudioCache.loading = false
    kotlinx.coroutines.withContext(Dispatchers.Main) {
        SttConvertReport(onDone, viewModel, convertResult, clip, endSec, benchmarkStart)
    }
}
