// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineSenseVoiceModelConfig: plain holder.
package com.k2fsa.sherpa.onnx

data class OfflineSenseVoiceModelConfig(
    var model: String = "",
    var language: String = "",
    var useInverseTextNormalization: Boolean = true,
)
