/*
 * Carries changed record indexes, the next-query cursor, and a full-snapshot flag.
 */
package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

@Keep
data class CloudChangedIndexesResult(
    val nextCursor: String,
    val indexes: List<CloudRecordIndex>,
    val isFullSnapshot: Boolean
)
