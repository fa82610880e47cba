package com.solvavan.superrecorder.helper.cloudsync

/**
 * Why the active cloud sync context could not be set up: sign-in no longer valid, a transient
 * failure worth retrying (no connection, 429, 5xx), or anything else.
 */
enum class CloudSyncContextFailureCategory {
    AUTH_FATAL,
    RETRYABLE,
    UNKNOWN
}
