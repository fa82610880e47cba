package w6

/**
 * A view of c: limit b bytes from offset a.
 */
class b_2(@JvmField val c: ByteArray, @JvmField val a: Int, @JvmField val b: Int)
