package app.cloudsync

/**
 * What to do with a local recording newly bound to a remote record by name: nothing (leave it to
 * the conflict resolver), pull only the STT files, take the remote side, or keep the local side.
 */
enum class MergeDecision {
    NONE,
    STT_ONLY,
    REMOTE,
    LOCAL
}
