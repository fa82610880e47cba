/*
 * Pairs a speaker id with start and end times in milliseconds.
 */
package com.solvavan.superrecorder.helper.data

import androidx.annotation.Keep

@Keep
class SpeakerResult(
    val id: String,
    val startMs: Long,
    val endMs: Long,
)
