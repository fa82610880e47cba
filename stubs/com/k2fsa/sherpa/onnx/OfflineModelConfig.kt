// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineModelConfig: plain holder.
package com.k2fsa.sherpa.onnx

/**
 * Holds only whisper and senseVoice model settings, while the real sherpa-onnx config also has
 * fields for its other model types.
 */
data class OfflineModelConfig(
    var whisper: OfflineWhisperModelConfig = OfflineWhisperModelConfig(),
    var senseVoice: OfflineSenseVoiceModelConfig = OfflineSenseVoiceModelConfig(),
    var numThreads: Int = 1,
    var debug: Boolean = false,
    var provider: String = "cpu",
    var modelType: String = "",
    var tokens: String = "",
)
