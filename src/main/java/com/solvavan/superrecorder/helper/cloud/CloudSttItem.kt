/*
 * Speech-to-text segment that wraps one text and its start/end pair into single-element arrays.
 */
package com.solvavan.superrecorder.helper.cloud

import androidx.annotation.Keep

@Keep
class CloudSttItem(
    val flag: Int,
    val speaker: String,
    text: String,
    start: Int,
    end: Int
) {
    val tokens = arrayOf(text)
    val times = arrayOf(intArrayOf(start, end))
}
