/*
 * Describes a failed query: its category, optional HTTP code, API path, summary and connectivity
 * flag.
 */
package app.cloudsync2

import com.solvavan.superrecorder.helper.cloudsync.CloudSyncContextFailureCategory

data class QueryFailureInfo(
    val failureCategory: CloudSyncContextFailureCategory,
    val httpCode: Int?,
    val apiPath: String,
    val errorSummary: String?,
    val connectionUnavailable: Boolean,
)
