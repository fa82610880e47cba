package routing

import metrics.LongCounter
import java.util.concurrent.atomic.LongAdder

/**
 * A LongCounter backed by java.util.concurrent.atomic.LongAdder. instance is the failure that makes
 * LongAdder unusable on this runtime, null where it is available.
 */
class DefaultRoute : LongCounter {
    private val adder = LongAdder()

    override fun add(delta: Long) {
        adder.add(delta)
    }

    companion object {
        @JvmField
        val instance: RuntimeException? = try {
            Class.forName("java.util.concurrent.atomic.LongAdder")
            null
        } catch (e: Throwable) {
            RuntimeException(e)
        }
    }
}
