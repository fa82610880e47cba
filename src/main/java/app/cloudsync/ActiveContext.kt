/*
 * Bundles a provider type, account ID and CloudStorage adapter into one value.
 */
package app.cloudsync

import app.cloudsync2.CloudStorage
import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType

data class ActiveContext(
    val providerType: CloudProviderType,
    @JvmField val accountId: String,
    @JvmField val adapter: CloudStorage
)
