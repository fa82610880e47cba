/*
 * Adapts a java.util.Random to kotlin.random.Random by forwarding each method to the random
 * property, which subclasses supply and which is read again on every call.
 */
package random

import java.util.Random

public abstract class RandomBase : kotlin.random.Random() {
    public abstract val random: Random

    // Upper bitCount bits of a random int; zero when bitCount is 0.
    public final override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))

    public final override fun nextBoolean(): Boolean = random.nextBoolean()

    /**
     * Fills the given array in place and returns that same array.
     */
    public final override fun nextBytes(array: ByteArray): ByteArray = array.apply(random::nextBytes)

    public final override fun nextDouble(): Double = random.nextDouble()

    public final override fun nextFloat(): Float = random.nextFloat()

    public final override fun nextInt(): Int = random.nextInt()

    public final override fun nextLong(): Long = random.nextLong()
    /**
     * java.util.Random.nextInt throws IllegalArgumentException when until is not positive.
     */
    public final override fun nextInt(until: Int): Int = random.nextInt(until)
}
