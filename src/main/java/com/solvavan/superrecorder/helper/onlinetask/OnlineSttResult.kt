/*
 * Holds a list of text segments together with a level string.
 */
package com.solvavan.superrecorder.helper.onlinetask

import androidx.annotation.Keep

@Keep
data class OnlineSttResult(
    val content: List<Content>,
    val level: String,
)
