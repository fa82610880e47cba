package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

/**
 * 远端索引
 */
@Keep
data class CloudRecordIndex(
    val meta: CloudMeta,
    val audioRemotePath: String,
    val sttFolderRemotePath: String,
    val changedAt: Long,
    val audioSizeBytes: Long? = null,
    val audioModifiedAt: Long? = null,
    val audioHashValue: String? = null,
    val audioHashAlgorithm: CloudAudioHashAlgorithm? = null,
)
