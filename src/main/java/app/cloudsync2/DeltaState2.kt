/*
 * Records a change query's next cursor, whether anything changed, and whether a full resync is
 * needed.
 */
package app.cloudsync2

data class DeltaState2(
    val nextCursor: String,
    val hasChange: Boolean,
    val requiresResync: Boolean
) {
    override fun toString(): String {
        return "DeltaState(nextCursor=$nextCursor, hasChange=$hasChange, requiresResync=$requiresResync)"
    }
}
