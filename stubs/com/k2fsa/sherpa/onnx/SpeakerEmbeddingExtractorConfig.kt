// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) SpeakerEmbeddingExtractorConfig: plain holder.
package com.k2fsa.sherpa.onnx

data class SpeakerEmbeddingExtractorConfig(
    val model: String = "",
    var numThreads: Int = 1,
    var debug: Boolean = false,
    var provider: String = "cpu",
)
