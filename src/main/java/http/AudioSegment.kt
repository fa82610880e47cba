package http

import media.metadata.RecordPickerCallback

/**
 * Header name checks shared by the header validators.
 */
object AudioSegment {
    private const val TOKEN_SYMBOLS = "!#$%&'*+-.^_`|~"

    /**
     * A header name must be non-empty and made only of token characters (letters, digits and
     * TOKEN_SYMBOLS).
     */
    @JvmField
    val nameValidator: RecordPickerCallback = object : RecordPickerCallback {
        override fun validate(value: Any?) {
            val name = value as CharSequence?
            if (name == null || name.isEmpty()) {
                throw IllegalArgumentException("empty headers are not allowed [$name]")
            }
            for (index in name.indices) {
                val c = name[index]
                val token = c.code < 128 && (c.isLetterOrDigit() || TOKEN_SYMBOLS.indexOf(c) >= 0)
                if (!token) {
                    throw IllegalArgumentException(
                        "a header name can only contain \"token\" characters, but found invalid character 0x" +
                            Integer.toHexString(c.code) + " at index " + index + " of header '" + name + "'."
                    )
                }
            }
        }
    }
}
