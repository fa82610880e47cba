// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) SpeakerEmbeddingExtractor. The native model can't run
// here: the embedding is computed from the samples as the normalised log energies of 16 frequency bands
// (Goertzel filters from 100 Hz up), so the same voice gives close vectors.
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.sqrt

class SpeakerEmbeddingExtractor(assetManager: AssetManager? = null, val config: SpeakerEmbeddingExtractorConfig = SpeakerEmbeddingExtractorConfig()) {
    fun createStream(): OfflineStream = OfflineStream()

    fun isReady(stream: OfflineStream): Boolean = stream.samples.isNotEmpty()

    fun dim(): Int = DIM

    fun compute(stream: OfflineStream): FloatArray = compute(stream.samples, stream.sampleRate)

    fun compute(samples: FloatArray, sampleRate: Int): FloatArray {
        val out = FloatArray(DIM)
        if (samples.isEmpty() || sampleRate <= 0) return out
        for (b in 0 until DIM) {
            val freq = 100.0 * Math.pow(2.0, b * 5.0 / DIM) // 100 Hz .. 3.2 kHz, log spaced
            val coeff = 2 * cos(2 * PI * freq / sampleRate)
            var s1 = 0.0
            var s2 = 0.0
            for (x in samples) {
                val s0 = x + coeff * s1 - s2
                s2 = s1
                s1 = s0
            }
            val power = (s1 * s1 + s2 * s2 - coeff * s1 * s2) / samples.size
            out[b] = ln(1e-9 + power).toFloat()
        }
        val mean = out.average().toFloat()
        for (i in out.indices) out[i] -= mean
        val norm = sqrt(out.fold(0.0) { a, v -> a + v * v }).toFloat()
        if (norm > 0f) for (i in out.indices) out[i] /= norm
        return out
    }

    fun release() {}

    companion object {
        const val DIM = 16
    }
}
