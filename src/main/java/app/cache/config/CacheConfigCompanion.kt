/*
 * Exposes the generated CacheConfig serializer through a standalone object, typed as a
 * star-projected KSerializer.
 */
package app.cache.config

import kotlinx.serialization.KSerializer

object CacheConfigCompanion {
    fun serializer(): KSerializer<*> = CacheConfig.serializer()
}
