package d1

import androidx.datastore.core.CorruptionException

/**
 * Decides what a store holds when its file is corrupt: a replacement value, or a rethrow.
 */
interface c_2 {
    fun a(corruptionException: CorruptionException): Any?
}
