/*
 * Produces the file that AudioCache decodes. On a background thread it waits for the shared
 * loading flag, then either reuses a cached trimmed file or has FfmpegRunner trim the input to the
 * owner's range. On the main thread it caches the result and calls prepareSource. params[0] is the
 * input path, and params[1] is passed to trim unchanged. The cancel and finish callbacks both
 * clear the loading flag and the owner's loadTask.
 */
package app.core2

import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.AsyncTask
import android.text.TextUtils
import androidx.annotation.MainThread
import audio.editor.FfmpegRunner
import kotlin.math.min

class AudioLoadTask(val owner: AudioCache) : AsyncTask<String, String, String>() {

    lateinit var runner: FfmpegRunner

    @Deprecated("Deprecated in Java")
    @MainThread
    override fun onCancelled(s: String?) {
        AudioCache.loading = false
        owner.loadTask = null
    }

    @Deprecated("Deprecated in Java")
    @MainThread
    override fun onPostExecute(s: String?) {
        AudioCache.loading = false
        owner.loadTask = null
        if (!isCancelled) {
            // An empty result falls back to decoding the original file. Otherwise the path is
            // cached under the key getCachedPath builds, including an unchanged input path that
            // was returned for 16 kHz mono audio.
            if (TextUtils.isEmpty(s)) {
                owner.prepareSource(owner.filePath)
            } else {
                AudioCache.pathCache[owner.filePath + owner.startMs + "_" + owner.endMs] = s!!
                owner.prepareSource(s)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: String): String? {
        // The range math below needs durationMs, and so does prepareSource, which returns false
        // while it is 0.
        if (owner.durationMs == 0L) {
            owner.durationMs = kotlin.jvm.internal.i_2.L(params[0])
        }
        // Polls once a second while another AudioLoadTask or PcmLoadTask holds the shared flag,
        // then takes the flag.
        while (AudioCache.loading) {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        AudioCache.loading = true
        var outPath: String? = AudioCache.getCachedPath(owner.startMs, owner.endMs, owner.filePath)
        if (outPath == null) {
            runner = FfmpegRunner()
            val start: Float
            val duration: Float
            var sr = -1
            // Full range: the first audio track's format gives the duration and decides whether
            // trimming is needed. If probing throws, the code falls through to trim with start and
            // duration both 0.
            if (owner.startMs == 0 && owner.endMs == -1) {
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
                            owner.durationMs = du / 1000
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
                // Converts to seconds for the trimmer: startMs 1500, endMs 4000 and durationMs
                // 10000 give start 1.5 and duration 4.0 - 1.5 = 2.5.
                start = owner.startMs / 1000.0f
                val dur = if (owner.endMs == -1) owner.durationMs else min(owner.endMs.toLong(), owner.durationMs)
                duration = (dur / 1000.0f) - start
            }
            outPath = runner.trim(params[0], params[1], start, duration)
        }
        return outPath
    }

}
