/*
 * Holds a next cursor, a list of cloud record indexes and whether the remote snapshot is complete.
 */
package app.cloudsync

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex

data class MergeSyncInput(
    val nextCursor: String,
    val indexes: List<CloudRecordIndex>,
    val remoteSnapshotComplete: Boolean
)
