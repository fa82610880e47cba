/*
 * Looks up a CloudProviderType by exact enum name, and returns null when none matches, including
 * for null input.
 */
package cloudsync

import com.solvavan.superrecorder.helper.cloudsync.model.CloudProviderType

object CloudProviderTypeCompanion {

    fun findByName(name: String?): CloudProviderType? {
        return CloudProviderType.entries.find { it.name == name }
    }
}
