package dramerex

/**
 * A major.minor.patch version message: each field has a presence bit (1, 2, 4) so a value of 0 is
 * still recorded as set. Built through [Builder], whose copyOnWrite() runs before each change.
 */
class SdkVersion {
    var presenceBits = 0
    var major = 0L
    var minor = 0L
    var patch = 0L

    fun hasMajor() = presenceBits and 1 != 0

    fun hasMinor() = presenceBits and 2 != 0

    fun hasPatch() = presenceBits and 4 != 0

    fun copy(): SdkVersion = SdkVersion().also {
        it.presenceBits = presenceBits
        it.major = major
        it.minor = minor
        it.patch = patch
    }

    class Builder {
        var instance = SdkVersion()
        private var built = false

        /** After build() the built message is left alone: the builder goes on with a copy. */
        fun copyOnWrite() {
            if (built) {
                instance = instance.copy()
                built = false
            }
        }

        fun build(): SdkVersion {
            built = true
            return instance
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()

        @JvmStatic
        fun getPresenceBits(v: SdkVersion) = v.presenceBits

        @JvmStatic
        fun setPresenceBits(v: SdkVersion, bits: Int) {
            v.presenceBits = bits
        }

        @JvmStatic
        fun setMajor(v: SdkVersion, value: Long) {
            v.major = value
        }

        @JvmStatic
        fun setMinor(v: SdkVersion, value: Long) {
            v.minor = value
        }

        @JvmStatic
        fun setPatch(v: SdkVersion, value: Long) {
            v.patch = value
        }
    }
}
