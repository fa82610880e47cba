package datastore.impl

import java.util.LinkedHashSet

/**
 * Holds the serializer, the coordinator factory and the file provider of a store.
 */
class DataStoreConfig(
    @JvmField val serializer: d1.x1_2,
    @JvmField val coordinatorProducer: (Any?) -> Any?,
    @JvmField val produceFile: () -> Any?
) : d1.g2_2 {
    /**
     * Shared by every instance in the process, not held per store.
     */
    companion object {
        @JvmField
        val activeFiles = LinkedHashSet<Any?>()

        @JvmField
        val lock = Any()
    }
}
