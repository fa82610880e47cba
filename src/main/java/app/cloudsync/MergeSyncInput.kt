package app.cloudsync

/**
 * Bundles the cursor string and indexes with a remote-snapshot-complete flag.
 */
data class MergeSyncInput(
    val nextCursor: String,
    val indexes: List<AudioCloudIndex>,
    val remoteSnapshotComplete: Boolean
)
