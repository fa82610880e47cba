// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineWhisperModelConfig: plain holder.
package com.k2fsa.sherpa.onnx

data class OfflineWhisperModelConfig(
    var encoder: String = "",
    var decoder: String = "",
    var language: String = "en",
    var task: String = "transcribe",
)
