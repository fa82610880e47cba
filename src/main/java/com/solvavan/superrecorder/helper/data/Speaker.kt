package com.solvavan.superrecorder.helper.data

import androidx.annotation.Keep

/**
 * A speaker found in a transcript: the diarizer's id and the name shown (renamable).
 */
@Keep
class Speaker(
    val id: String,
    var name: String,
)
