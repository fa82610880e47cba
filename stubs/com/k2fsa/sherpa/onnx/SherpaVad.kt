// Stand-in for the sherpa-onnx (com.k2fsa.sherpa.onnx) voice activity detector used as app.speech.SpeechDetector.
// The silero model can't run here: a window counts as speech when its RMS energy, mapped to a
// probability (1 - e^(-rms/0.02)), reaches the threshold.
package com.k2fsa.sherpa.onnx

import android.content.res.AssetManager
import app.speech.SpeechDetector
import kotlin.math.exp
import kotlin.math.sqrt

class SherpaVad(
    assetManager: AssetManager?,
    val sampleRate: Int,
    val mode: Int,
    val threshold: Float,
) : SpeechDetector {
    private var speechSamples = 0

    private fun probability(data: FloatArray): Float {
        if (data.isEmpty()) return 0f
        var sum = 0.0
        for (v in data) sum += v * v
        val rms = sqrt(sum / data.size)
        return (1.0 - exp(-rms / 0.02)).toFloat()
    }

    override fun getSpeechSamples(data: FloatArray): Int = if (probability(data) >= threshold) data.size else 0

    override fun isSpeech(buffer: FloatArray): Boolean {
        val speech = probability(buffer) >= threshold
        if (speech) speechSamples += buffer.size
        return speech
    }

    override fun pop() {
        speechSamples = 0
    }

    override fun close() {
        speechSamples = 0
    }
}
