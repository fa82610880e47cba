/*
 * Holds a text segment with its list of timestamp values as doubles.
 */
package com.solvavan.superrecorder.helper.onlinetask

import androidx.annotation.Keep

@Keep
data class Content(val text: String,
                   val timestamp: List<Double>,
)
