/*
 * Backs RandomBase with ThreadLocalRandom, fetching the current thread's generator on every call
 * so no generator instance is shared across threads.
 */
package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

import random.RandomBase

class ThreadLocalRandomSource : RandomBase() {

    override val random: Random get() = ThreadLocalRandom.current()

    /**
     * until is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
