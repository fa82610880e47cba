// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineRecognizerConfig: plain holder.
package com.k2fsa.sherpa.onnx

data class OfflineRecognizerConfig(
    var featConfig: FeatureConfig = FeatureConfig(),
    var modelConfig: OfflineModelConfig = OfflineModelConfig(),
    var decodingMethod: String = "greedy_search",
)
