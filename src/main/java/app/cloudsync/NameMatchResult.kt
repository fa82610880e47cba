/*
 * Holds an optional CloudRecordIndex together with its MatchKind and candidate count.
 */
package app.cloudsync

import com.solvavan.superrecorder.helper.cloudsync.model.CloudRecordIndex

data class NameMatchResult(
    val index: CloudRecordIndex?,
    val kind: MatchKind,
    val candidateCount: Int
)
