/*
 * Walks char codes from first by step, returning last exactly once and then reporting no more; for
 * example, 'a' to 'e' by 2 gives a, c, e, and a step pointing away from last yields nothing.
 */
package text.ranges

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, val step: Int): CharIterator() {
    val end = last.code
    var hasNext = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first.code else end

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == end) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
