/*
 * Flag list with an edit counter, kept unrenamed by @Keep for serialization.
 */
package com.solvavan.superrecorder.helper.cloud

import androidx.annotation.Keep

@Keep
data class CloudFlagResult(var editCount: Int, val datas: List<CloudFlagItem>)
