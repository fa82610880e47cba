package app.cloudsync

/** Cached versions, last sync time and persisted sync state of one record. */
data class AudioStateSnapshot(
    val localVersion: Long,
    val remoteVersion: Long,
    val lastSyncAt: Long,
    val syncState: Int
)
