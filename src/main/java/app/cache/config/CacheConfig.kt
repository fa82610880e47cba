/*
 * Serializable settings pairing a nullable disk size and disk percentage, defaulting to 1000 and
 * 3.
 */
package app.cache.config

import kotlinx.serialization.Serializable

@Serializable
data class CacheConfig(
    val diskSize: Long? = 1000,
    val diskPercentage: Int? = 3
) {
    override fun toString(): String = "CleverCache(diskSize=$diskSize, diskPercentage=$diskPercentage)"
}
