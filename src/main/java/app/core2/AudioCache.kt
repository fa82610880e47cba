/*
 * Feeds decoded audio from one range of a file into speech recognizers. prepareSource picks a
 * decoder and registers this object as its listener. The decoder then calls onFormatReady, which
 * builds a fresh RecognizerManager and starts its recognizers. It calls onBufferDecoded for each
 * chunk and onDecodeFinished at the end. The pipeline field links these callbacks, so
 * onBufferDecoded relies on onFormatReady having run first. The companion holds a path cache and a
 * loading flag that both load tasks share.
 */
package app.core2

import app.recorder.stt.RecognizerManager
import audio.BaseAudioDecoder
import audiodecode.DecodeListener
import audiodecode.NullAudioDecoder
import java.io.File

class AudioCache(
    @JvmField val filePath: String,
    @JvmField val startMs: Int,
    val endMs: Int,
    val trackId: Int,
    val config: SttConfig?) : DecodeListener {

    @JvmField
    var prepared = false
    @JvmField
    val pending = ArrayList<SttCallback>()
    @JvmField
    var loadTask: AudioLoadTask? = null
    val callback = OffsetForwarder(this)
    /**
     * End of the range in microseconds, matching decoder timestamps; -1 means no end, and 2500 ms
     * becomes 2,500,000 µs.
     */
    val endMicros = if (endMs == -1) -1L else endMs * 1000L
    var durationMs = 0L
    var source: BaseAudioDecoder? = null
    var pipeline: RecognizerManager? = null
    @JvmField
    var reset = true

    /**
     * Only onFormatReady sets pipeline, so a null here means the format never arrived and the
     * forwarder gets the track id. With a pipeline but no active recognizers, the listener gets -1
     * instead; otherwise each recognizer is stopped.
     */
    override fun onDecodeFinished() {
        prepared = false
        val pl = pipeline
        if (pl == null) {
            callback.onError(trackId)
            return
        }
        if (pl.activeRecognizers.isEmpty()) {
            pl.listener?.onError(-1)
        } else {
            pl.forEachRecognizer { it.stop() }
        }
        pl.running = false
    }

    override fun onBufferDecoded(size: Int, timeUs: Long, buffer: ByteArray): Long {
        val pl = pipeline!!
        for (recog in pl.activeRecognizers) {
            val byteStep = recog.pendingBytes
            var data = buffer
            // Keeps one 16-bit frame in every byteStep. With size 4096 and byteStep 3, maxIndex is
            // 4096 - 4096 % 6 = 4092, and the loop runs for i = 0, 6, … 4086, writing 682 samples.
            if (byteStep != 1 && size >= byteStep) {
                val actualSize = size / byteStep
                if (actualSize != pl.byteBuffer.size) {
                    pl.byteBuffer = ByteArray(actualSize)
                }
                val maxIndex = size - size % (byteStep * 2)
                var bufferIndex = 0
                if (pl.channelCount == 1) {
                    for (i in 0 until maxIndex step byteStep * 2) {
                        pl.byteBuffer[bufferIndex] = buffer[i]
                        pl.byteBuffer[bufferIndex + 1] = buffer[i + 1]
                        bufferIndex += 2
                    }
                } else {
                    // average the two little-endian 16-bit channel samples into one
                    for (i in 0 until maxIndex step byteStep * 2) {
                        // The low byte is masked and the signed high byte is shifted, giving a
                        // signed sample. Each channel is halved before adding, so the sum stays in
                        // 16-bit range.
                        val a = (buffer[i].toInt() and 0xff or (buffer[i + 1].toInt() shl 8)) / 2
                        val b = (buffer[i + 2].toInt() and 0xff or (buffer[i + 3].toInt() shl 8)) / 2
                        val s = (b + a).toShort()
                        pl.byteBuffer[bufferIndex] = (s.toInt() and 0xff).toByte()
                        pl.byteBuffer[bufferIndex + 1] = (s.toInt() shr 8 and 0xff).toByte()
                        bufferIndex += 2
                    }
                }
                data = pl.byteBuffer
            }
            recog.writeBytes(data.size, data)
        }
        // Checked after the recognizers are written, so the buffer that crosses the end is still
        // delivered before the decoder stops.
        if (endMicros != -1L && timeUs > endMicros) {
            source!!.stop()
        }
        return -1
    }

    override fun onFormatReady(sampleRate: Int, channelCount: Int, duration: Long) {
        reset = true
        pipeline = RecognizerManager()
        pipeline!!.activeRecognizers.clear()
        pipeline!!.running = false
        pipeline!!.channelCount = channelCount
        pipeline!!.sampleRate = sampleRate
        if (pipeline != null) {
            val recog: SttEngine?
            if (config == null) {
                recog = DataCursor.createRecognizer(trackId, durationMs, DataCursor.findModel(trackId))
            } else {
                // custom, well use this model no matter what
                recog = DataCursor.createRecognizer(trackId, durationMs, config)
            }
            if (recog != null) pipeline?.addRecognizer(recog)
        }
        pipeline!!.listener = callback
        val pl = pipeline!!
        pl.activeRecognizers.addAll(pl.pendingRecognizers)
        pl.pendingRecognizers.clear()
        pl.forEachRecognizer { it.start() }
        pl.running = true
    }

    /**
     * Returns false without decoding while durationMs is 0. .wav inputs use NullAudioDecoder and
     * others use AudioDecoder; prepared keeps the result of decode.
     */
    fun prepareSource(inputPath: String): Boolean {
        if (durationMs == 0L) return false
        source = if (inputPath.lowercase().endsWith(".wav")) NullAudioDecoder(2)
        else audiodecode.AudioDecoder()
        source!!.listener = this
        prepared = source!!.decode(inputPath)
        return prepared
    }

    companion object {
        var loading = false
        val pathCache = HashMap<String, String>()
        /**
         * The key joins path, start and end, so "a.mp3", 0, -1 gives "a.mp30_-1". An entry counts
         * only if its file is over 32 bytes. A missing file reports length 0, so its entry is
         * removed and null is returned.
         */
        fun getCachedPath(start: Int, end: Int, path: String): String? {
            val cached = pathCache[path + start + "_" + end]
            if (cached != null) {
                val out = File(cached)
                if (out.length() > 32) {
                    return cached
                } else {
                    pathCache.remove(path + start + "_" + end)
                }
            }
            return null
        }
    }
}
