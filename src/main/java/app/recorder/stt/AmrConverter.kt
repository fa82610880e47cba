/*
 * Converts in a decode-then-encode loop: MediaExtractor feeds the first audio track to a platform
 * MediaCodec decoder, and each decoded PCM buffer goes to an AacEncoder writing outputPath.
 * start() calls onStarted on the calling thread, then runs Runner, which calls convert and deletes
 * the output unless it succeeded and was not cancelled. The cancelled flag is shared by cancel()
 * and the loop, which checks it once per pass. The finally block of convert tries to finish the
 * encoder and to stop and release the decoder and the extractor.
 */
package app.recorder.stt

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import app.background.Handlers
import audio.encoder.AacEncoder
import com.solvavan.superrecorder.recorder.audio.encode.FinishResult
import java.io.File

/**
 * Converts an AMR file to AAC in an .m4a file (the edit screens read no AMR) on its own thread.
 * The listener hears onStarted, then onConvertFinished on the main thread with the output path,
 * or null when the conversion failed or was cancelled.
 */
class AmrConverter(@JvmField val sourcePath: String?, @JvmField val outputPath: String) {
    @JvmField var listener: StreamCallback? = null
    /**
     * Written by cancel() from another thread and read by the conversion loop, so it must stay
     * volatile.
     */
    @Volatile @JvmField var cancelled: Boolean = false
    @JvmField val runner: Runner = Runner()

    inner class Runner : Thread("amr-converter") {
        /** Stops the conversion after the buffer in progress. */
        fun cancel() {
            cancelled = true
        }

        override fun run() {
            var success = false
            try {
                success = convert()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A conversion that finishes after cancel() still counts as not done.
            val done = success && !cancelled
            // Removes a partial or empty .m4a so that no broken file is left behind.
            if (!done) File(outputPath).delete()
            val wasCancelled = cancelled
            // The listener is read when the posted block runs on the main thread, not when it is
            // posted.
            Handlers.main().post { listener?.onConvertFinished(if (done) outputPath else null, done, wasCancelled) }
        }
    }

    /**
     * The listener must be set before this call. A second call makes Thread.start throw.
     */
    fun start() {
        listener?.onStarted()
        runner.start()
    }

    private fun convert(): Boolean {
        val extractor = MediaExtractor()
        var decoder: MediaCodec? = null
        var encoder: AacEncoder? = null
        try {
            // With a null path, the method returns false and the finally block still releases the
            // extractor.
            extractor.setDataSource(sourcePath ?: return false)
            var format: MediaFormat? = null
            for (i in 0 until extractor.trackCount) {
                val candidate = extractor.getTrackFormat(i)
                if (candidate.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    extractor.selectTrack(i)
                    format = candidate
                    break
                }
            }
            if (format == null) return false
            // These are defaults. An INFO_OUTPUT_FORMAT_CHANGED result below replaces them before
            // any encoder is opened.
            var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            decoder = codec
            codec.configure(format, null, null, 0)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var outputDone = false
            while (!outputDone && !cancelled) {
                if (!inputDone) {
                    // The timeout is in microseconds, so each pass waits at most 10 ms for a
                    // buffer.
                    val inIndex = codec.dequeueInputBuffer(10000L)
                    if (inIndex >= 0) {
                        val buffer = codec.getInputBuffer(inIndex)!!
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) {
                            // An empty buffer flagged END_OF_STREAM tells the decoder that input
                            // has ended. Output keeps draining until that flag comes back.
                            codec.queueInputBuffer(inIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, 10000L)
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    val out = codec.outputFormat
                    sampleRate = out.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channels = out.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                } else if (outIndex >= 0) {
                    if (info.size > 0) {
                        // The encoder is opened lazily so that it uses the rate and channel count
                        // reported by the decoder.
                        if (encoder == null) {
                            encoder = AacEncoder()
                            // The bitrate is 32000 per channel, e.g. 64000 for stereo.
                            encoder.open(File(outputPath), sampleRate, 32000 * channels, channels)
                        }
                        val pcm = ByteArray(info.size)
                        val buffer = codec.getOutputBuffer(outIndex)!!
                        buffer.position(info.offset)
                        buffer.get(pcm, 0, info.size)
                        encoder.encodeBytes(info.size, pcm)
                    }
                    codec.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) outputDone = true
                }
            }
            // Setting encoder to null afterwards keeps the finally block from finishing it a
            // second time.
            val result = encoder?.finish()
            encoder = null
            // A cancelled loop leaves outputDone false, so it returns false even if the encoder
            // finished.
            return outputDone && result == FinishResult.SUCCESS
        } finally {
            try {
                // This is reached only on an early return or an exception, and it closes the
                // encoder that was opened.
                encoder?.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                decoder?.stop()
                decoder?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            extractor.release()
        }
    }
}
