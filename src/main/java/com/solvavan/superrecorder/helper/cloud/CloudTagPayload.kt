/*
 * Tag data with id, title and v, kept unrenamed by @Keep.
 */
package com.solvavan.superrecorder.helper.cloud

import androidx.annotation.Keep

@Keep
data class CloudTagPayload(
    val id: String,
    val title: String,
    val v: Int
)
