// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineRecognizer. The native onnx models can't run
// here, so decode finds the speech in the samples by frame energy: the result's start/end are the first
// and last speech in ms, and its text lists each speech segment ("[speech 0.32-1.85]"). Silence gives "".
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import kotlin.math.sqrt

class OfflineRecognizer(assetManager: AssetManager? = null, val config: OfflineRecognizerConfig) {
    private val results = HashMap<OfflineStream, OfflineRecognizerResult>()

    fun isValid(): Boolean = true

    fun createStream(): OfflineStream = OfflineStream()

    fun release() {}

    fun decode(stream: OfflineStream) {
        val segments = speechSegments(stream.samples, stream.sampleRate)
        val result = OfflineRecognizerResult()
        if (segments.isNotEmpty()) {
            result.text = segments.joinToString(" ") { "[speech %.2f-%.2f]".format(it.first / 1000.0, it.second / 1000.0) }
            result.start = segments.first().first
            result.end = segments.last().second
        }
        synchronized(results) { results[stream] = result }
    }

    fun getResult(stream: OfflineStream): OfflineRecognizerResult =
        synchronized(results) { results.remove(stream) } ?: OfflineRecognizerResult()

    fun getResultUTF(stream: OfflineStream): OfflineRecognizerResult = getResult(stream)

    companion object {
        const val FRAME_MS = 30
        const val SPEECH_RMS = 0.02f

        /** Speech segments (start ms, end ms): runs of 30 ms frames whose RMS is at least 0.02. */
        @JvmStatic
        fun speechSegments(samples: FloatArray, sampleRate: Int): List<Pair<Long, Long>> {
            val frame = maxOf(1, sampleRate * FRAME_MS / 1000)
            val out = ArrayList<Pair<Long, Long>>()
            var start = -1
            var i = 0
            while (i < samples.size) {
                val end = minOf(samples.size, i + frame)
                var sum = 0.0
                for (k in i until end) sum += samples[k] * samples[k]
                val speech = sqrt(sum / (end - i)) >= SPEECH_RMS
                if (speech && start < 0) start = i
                if (!speech && start >= 0) {
                    out.add(start * 1000L / sampleRate to i * 1000L / sampleRate)
                    start = -1
                }
                i = end
            }
            if (start >= 0) out.add(start * 1000L / sampleRate to samples.size * 1000L / sampleRate)
            return out
        }
    }
}
