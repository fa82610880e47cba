/*
 * Describes a failed context: a category and reason, plus provider, account and HTTP code, each
 * possibly null.
 */
package app.cloudsync

import com.solvavan.superrecorder.helper.cloudsync.CloudSyncContextFailureCategory
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType

data class ActiveContextFailure(
    val category: CloudSyncContextFailureCategory,
    val providerType: CloudProviderType?,
    val accountId: String?,
    val reason: String,
    val httpCode: Int?
)
