package app.cloudsync

/**
 * Outcome of reconciling a local audio with its renamed remote copy: [RenamedResult],
 * [FailedResult] or [FallbackResult].
 */
sealed class SyncResult
