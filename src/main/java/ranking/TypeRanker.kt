package ranking

/**
 * Gives each object a rank; KeyedComparator orders by it, higher ranks sorting after lower ones.
 */
interface TypeRanker {
    fun rankOf(value: Any?): Int
}
