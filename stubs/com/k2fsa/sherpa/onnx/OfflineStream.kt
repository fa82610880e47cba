// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineStream: keeps the samples handed to it,
// resampled to the model's rate, for OfflineRecognizer.decode.
package com.k2fsa.sherpa.onnx

class OfflineStream {
    var samples: FloatArray = FloatArray(0)
        private set
    var sampleRate: Int = 16000
        private set

    fun acceptWaveform(samples: FloatArray, sampleRate: Int, modelSampleRate: Int = sampleRate) {
        val input = if (sampleRate == modelSampleRate || sampleRate <= 0 || modelSampleRate <= 0) {
            samples
        } else {
            // Linear resampling to the model rate.
            val n = (samples.size.toLong() * modelSampleRate / sampleRate).toInt()
            FloatArray(n) { i ->
                val pos = i.toDouble() * sampleRate / modelSampleRate
                val j = pos.toInt()
                val frac = (pos - j).toFloat()
                val a = samples.getOrElse(j) { 0f }
                val b = samples.getOrElse(j + 1) { a }
                a + (b - a) * frac
            }
        }
        this.samples = this.samples + input
        this.sampleRate = modelSampleRate
    }

    fun release() {
        samples = FloatArray(0)
    }
}
