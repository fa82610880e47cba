package com.solvavan.superrecorder.helper.cloudsync

/**
 * Outcome of turning cloud sync on or switching its provider.
 */
enum class SyncEnableResult {
    SUCCESS,
    /** Enabled, but some earlier work could not be drained cleanly. */
    SUCCESS_WITH_WARNINGS,
    AUTH_INVALID,
    PROVIDER_UNSUPPORTED,
    FAILED
}
