/*
 * Both methods go through toString, so equal text matches across CharSequence types. Null equals
 * only null and hashes to 0.
 */
package hashing

/** Content equality and hashing of char sequences. */
object CharSequences {
    @JvmStatic
    fun contentEquals(first: CharSequence?, second: CharSequence?): Boolean =
        if (first == null || second == null) first === second else first.toString() == second.toString()

    @JvmStatic
    fun contentHash(value: CharSequence?): Int = value?.toString()?.hashCode() ?: 0
}
