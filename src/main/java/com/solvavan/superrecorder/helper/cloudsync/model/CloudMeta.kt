/*
 * Holds a cloud record's id, file name, version, update time and optional local audio link.
 */
package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

@Keep
data class CloudMeta(
    val cloudRecordId: String,
    val fileName: String,
    val version: Long,
    val updatedAt: Long,
    val localAudioId: Long? = null,
)
