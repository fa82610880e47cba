package sync

/**
 * Something whose current value can be asked for (TaskSupplier's default kind returns it).
 */
interface SyncListener {
    fun current(): Any?
}
