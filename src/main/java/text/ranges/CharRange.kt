/*
 * Char range with step 1 that counts as empty when first is greater than last. Every empty range
 * equals every other and hashes to -1, while 'a'..'c' hashes to 31 * 97 + 99 = 3106.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.ranges

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean {
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * first.code + last.code
    }

    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"

    public companion object {
        init {
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
