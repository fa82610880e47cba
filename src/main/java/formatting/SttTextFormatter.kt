/*
 * Each format filters through shown first, so lines and cue numbers count only kept results.
 * Negative times are clamped to zero and printed with US digits.
 */
package formatting

import com.solvavan.superrecorder.helper.stt.bean.ResultData

/**
 * Text forms of a transcript: plain text (one line per result), LRC ("[mm:ss.xx]text") and SRT
 * (numbered cues). Waiting markers (kind 19) and empty results are left out.
 */
class SttTextFormatter {

    private fun shown(items: List<ResultData>): List<ResultData> =
        items.filter { it.kind.toInt() != 19 && !it.text.isNullOrBlank() }

    fun sttToString(items: List<ResultData>): String =
        shown(items).joinToString("\n") { it.text.trim() }

    fun sttToLrc(items: List<ResultData>): String =
        shown(items).joinToString("\n") {
            val ms = it.startMs.coerceAtLeast(0)
            // For 83450 ms: 83450/60000 = 1 min, 83450/1000%60 = 23 s and 450/10 = 45 hundredths
            // give [01:23.45]. Minutes are not wrapped at an hour.
            String.format(java.util.Locale.US, "[%02d:%02d.%02d]%s", ms / 60000, ms / 1000 % 60, ms % 1000 / 10, it.text.trim())
        }

    /**
     * Cues are numbered from 1, and an end before its start is raised to the start.
     */
    fun sttToSrt(items: List<ResultData>): String {
        val sb = StringBuilder()
        shown(items).forEachIndexed { i, it ->
            sb.append(i + 1).append('\n')
                .append(srtTime(it.startMs)).append(" --> ").append(srtTime(maxOf(it.endMs, it.startMs))).append('\n')
                .append(it.text.trim()).append("\n\n")
        }
        return sb.toString()
    }

    private fun srtTime(value: Int): String {
        val ms = value.coerceAtLeast(0)
        // For 3723456 ms this gives 1 h, 2 min, 3 s and 456 ms, written as 01:02:03,456.
        return String.format(java.util.Locale.US, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000)
    }
}
