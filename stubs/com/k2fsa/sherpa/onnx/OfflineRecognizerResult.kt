// Stand-in for sherpa-onnx (com.k2fsa.sherpa.onnx) OfflineRecognizerResult: one recognised segment
// (text and its start/end in milliseconds).
package com.k2fsa.sherpa.onnx

data class OfflineRecognizerResult(
    var text: String = "",
    var start: Long = 0L,
    var end: Long = 0L,
    var isBegResult: Boolean = false,
)
