/*
 * Pairs a cloud record id with the time it changed. @Keep protects it from shrinking.
 */
package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

@Keep
data class CloudChange(
    val cloudRecordId: String,
    val changedAt: Long
)
