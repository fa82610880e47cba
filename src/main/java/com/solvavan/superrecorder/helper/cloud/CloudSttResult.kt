/*
 * Speech-to-text result with version, edit count and language; both segment lists default to
 * empty.
 */
package com.solvavan.superrecorder.helper.cloud

import androidx.annotation.Keep

@Keep
data class CloudSttResult(
    var version: Int,
    var editCount: Int,
    var langCode: String,
    val texts: List<CloudSttItem> = emptyList(),
    val datas: List<CloudSttItem> = emptyList(),
)
