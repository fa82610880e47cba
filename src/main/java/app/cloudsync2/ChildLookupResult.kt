/*
 * Carries a child lookup's state, the matched item, the candidate count and any query failure.
 */
package app.cloudsync2

data class ChildLookupResult(
    val status: LookupState,
    val item: DriveFileItem? = null,
    val candidateCount: Int = 0,
    val failure: QueryFailureInfo? = null,
)
