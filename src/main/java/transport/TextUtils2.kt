package transport

/**
 * Text helpers run on Markdown before it is parsed.
 */
object TextUtils2 {
    /** Line endings become "\n" (Windows "\r\n" and old Mac "\r" alike). */
    @JvmStatic
    fun normalizeText(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n')

    /** The text the renderer parses: normalized as in normalizeText. */
    @JvmStatic
    fun prepare(markdown: String): String = normalizeText(markdown)

    /** The array's items as a list; null gives an empty list. */
    @JvmStatic
    fun toList(array: Array<Any?>?): List<Any?> = array?.toList() ?: emptyList()
}
