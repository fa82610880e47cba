/*
 * Bundles a list of cloud changes with the cursor for the next query.
 */
package com.solvavan.superrecorder.helper.cloudsync.model

import androidx.annotation.Keep

@Keep
data class CloudChangesResult(
    val nextCursor: String,
    val changes: List<CloudChange>
)
