package subtitle

import androidx.media3.common.b_2

/** Makes subtitle parsers for the formats it supports. Plain declaration (PROJECT.md convention 3): only app.ads.SdkBootstrap, whose members nothing calls, refers to it; only the members it uses. */
interface SubtitleParserFactory {
    fun supportsFormat(format: b_2): Boolean

    fun getCueReplacementBehavior(format: b_2): Int

    fun create(format: b_2): SubtitleParser
}
