package metrics

/** A counter of long values that many threads may add to. */
interface LongCounter {
    fun add(delta: Long)
}
