/*
 * Each create call throws UnsupportedOperationException with the storage's file producer in its
 * message, so no store is returned.
 */
package datastore.impl

/** Opens stores (MediaUtils.createPreferenceDataStore), which nothing calls. */
object DataStores {
    @JvmStatic
    fun create(storage: FileStorage, corruptionHandler: Any?, migrations: List<Any?>, scope: Any?): ValueStore {
        throw UnsupportedOperationException("no store for " + storage.fileProducer)
    }
}
