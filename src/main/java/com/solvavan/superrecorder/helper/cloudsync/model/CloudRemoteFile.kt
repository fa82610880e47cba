package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

/**
 * 远端文件（名称、大小与哈希）
 */
@Keep
data class CloudRemoteFile(
    val name: String,
    val sizeBytes: Long,
    val hashAlgorithm: CloudAudioHashAlgorithm? = null,
    val hashValue: String? = null,
)
