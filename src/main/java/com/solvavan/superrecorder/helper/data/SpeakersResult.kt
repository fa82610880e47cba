/*
 * Wraps a list of Speaker entries with a mutable edit count.
 */
package com.solvavan.superrecorder.helper.data

import androidx.annotation.Keep

@Keep
data class SpeakersResult(
    var editCount: Int,
    val datas: List<Speaker>
)
