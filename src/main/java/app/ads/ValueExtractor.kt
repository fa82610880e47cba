package app.ads

/**
 * Supplies text from which [extractGroup] takes the first capture group
 * of [PatternHolder.pattern].
 */
interface ValueExtractor {
    suspend fun fetchValue(): String?

    suspend fun fetchText(): String?

    companion object {

        suspend fun extractGroup(extractor: ValueExtractor): String? {
            val text = extractor.fetchValue() ?: return null
            // This returns null when there is no text or no match. The pattern must define capture
            // group 1.
            return PatternHolder.pattern.find(text)?.groupValues?.get(1)
        }
    }
}
