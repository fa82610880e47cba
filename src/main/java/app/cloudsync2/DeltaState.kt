/*
 * Carries a delta sync result: next cursor, change flag, resync flag.
 */
package app.cloudsync2

internal data class DeltaState(
    val nextCursor: String,
    val hasChange: Boolean,
    val requiresResync: Boolean,
)
