/*
 * Prepares audio for SpeakerDiarizer in the same way AudioLoadTask does for AudioCache. It waits
 * on AudioCache.loading, checks AudioCache.pathCache, then probes or trims the input with
 * FfmpegRunner and passes the result to recognizeFile. timeOffsetMs and defaultIndex serve as the
 * range start and end in milliseconds, and durationLimit serves as the duration. Because the flag
 * and the cache are shared, a task of either kind waits while the other holds the flag.
 */
package app.core2

import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.AsyncTask
import android.text.TextUtils
import androidx.annotation.MainThread
import app.audio.RecorderUiListener
import audio.editor.FfmpegRunner
import kotlin.math.min

class PcmLoadTask(val owner: SpeakerDiarizer) : AsyncTask<String, String, String>() {

    lateinit var runner: FfmpegRunner

    @Deprecated("Deprecated in Java")
    @MainThread
    override fun onCancelled(s: String?) {
        // Releases the shared flag so that a task waiting in doInBackground can go on.
        AudioCache.loading = false
        owner.loadTask = null
    }

    @Deprecated("Deprecated in Java")
    @MainThread
    override fun onPostExecute(s: String?) {
        AudioCache.loading = false
        owner.loadTask = null
        if (!isCancelled) {
            if (TextUtils.isEmpty(s)) {
                owner.recognizeFile(owner.sourcePath)
            } else {
                // The key matches the one getCachedPath builds from sourcePath, timeOffsetMs and
                // defaultIndex, so a later task with the same range reuses this file.
                AudioCache.pathCache[owner.sourcePath + owner.timeOffsetMs + "_" + owner.defaultIndex] = s!!
                owner.recognizeFile(s)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: String): String? {
        if (owner.durationLimit == 0L) {
            owner.durationLimit = kotlin.jvm.internal.i_2.L(params[0])
        }
        while (AudioCache.loading) {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        AudioCache.loading = true
        var outPath: String? = AudioCache.getCachedPath(owner.timeOffsetMs, owner.defaultIndex, owner.sourcePath)
        if (outPath == null) {
            runner = FfmpegRunner()
            // Attaches a RecorderUiListener bound to the owner with code 11 before trimming
            // starts.
            runner.listener = RecorderUiListener(owner, 11)
            val start: Float
            val duration: Float
            var sr = -1
            // Whole file: a first audio track at 16 kHz mono is returned untouched, and
            // durationLimit is taken from its durationUs.
            if (owner.timeOffsetMs == 0 && owner.defaultIndex == -1) {
                var mc = 0
                try {
                    val mx = MediaExtractor()
                    mx.setDataSource(params[0])
                    val numTracks = mx.trackCount
                    // find and select the first audio track present in the file.
                    for (i in 0 until numTracks) {
                        val format = mx.getTrackFormat(i)
                        if (format.getString(MediaFormat.KEY_MIME)?.startsWith("audio") == true) {
                            mx.selectTrack(i)
                            mc = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                            sr = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            val du = format.getLong("durationUs")
                            owner.durationLimit = du / 1000
                            break
                        }
                    }
                    mx.release()
                    // input is already 16 kHz mono, use it as is
                    if (sr == 16000 && mc == 1) {
                        return params[0]
                    }
                } catch (e: Exception) {
                }
                start = 0.0f
                duration = 0.0f
            } else {
                start = owner.timeOffsetMs / 1000.0f
                // With no end, the range runs to durationLimit. Otherwise durationLimit caps the
                // end, so defaultIndex 12000 on a 9000 ms file gives 9000.
                val dur = if (owner.defaultIndex == -1) {
                    owner.durationLimit
                } else {
                    min(owner.defaultIndex.toLong(), owner.durationLimit)
                }
                duration = (dur / 1000.0f) - start
            }
            outPath = runner.trim(params[0], params[1], start, duration)
        }
        return outPath
    }

    companion object {
        const val defaultFlag = 0
    }

}
