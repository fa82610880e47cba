/*
 * Records why ensuring a root failed: the category, optional HTTP code, API path, stage, parent
 * id, name and a millisecond timestamp.
 */
package app.cloudsync2

import com.solvavan.superrecorder.helper.cloudsync.CloudSyncContextFailureCategory

data class EnsureRootFailure(
    val category: CloudSyncContextFailureCategory,
    val httpCode: Int?,
    val apiPath: String,
    val errorSummary: String?,
    val connectionUnavailable: Boolean,
    val stage: String,
    val parentId: String,
    val name: String,
    val timestampMs: Long,
)
