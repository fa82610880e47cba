package app.summary2

/**
 * One parsed server answer: [success] with the parsed [data] and the decrypted text [raw], or the
 * failure [code] and [message].
 */
data class AudioSegment(
    @JvmField val success: Boolean,
    @JvmField val data: Any?,
    @JvmField val raw: String?,
    @JvmField val code: Int,
    @JvmField val message: String?,
)
