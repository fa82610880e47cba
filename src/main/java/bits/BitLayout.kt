package bits

/** The bit layout MediaUtils.encodeBits packs a masked value into (base, then the value from bit shift - 1), which nothing calls. */
object BitLayout {
    @JvmField val base: Long = 0L
    @JvmField val shift: Int = 1
}
