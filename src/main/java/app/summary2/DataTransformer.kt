package app.summary2

import app.billing4.BillingRouteHelper
import com.google.gson.Gson
import app.transcript.SpeakerFilterViewModel
import app.transcript.TranscriptViewModel
import com.evvivel.ai_summary.internal.dto.CreateDataDto
import com.solvavan.superrecorder.helper.data.SpeakerResult
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Single-argument function whose behaviour is chosen by [kind]:
 *   0 → parses a [CreateDataDto] from JSON
 *   1 → URL-encodes a map entry as "key=value"
 *   2 → records a speaker segment and formats it as "start,end,speakerId"
 *   else → re-applies the speaker filter for states 0 and 3
 */
class DataTransformer(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts target and arg to the types its kind expects, so a mismatch throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> ((target as BillingRouteHelper).sink as Gson).fromJson(arg as String, CreateDataDto::class.java)
        1 -> {
            val e = arg as Map.Entry<*, *>
            // Key and value must both be non-null strings and are percent-encoded as UTF-8, so "a
            // b&c" becomes "a+b%26c".
            val charset = StandardCharsets.UTF_8
            "${URLEncoder.encode(e.key as String, charset.name())}" +
                "=${URLEncoder.encode(e.value as String, charset.name())}"
        }
        2 -> {
            val viewModel = target as TranscriptViewModel
            val result = arg as ResultData
            // Segments of kind 19 and 21 carry no speaker
            if (result.kind == 19.toByte() || result.kind == 21.toByte()) {
                ""
            } else {
                val label = result.label
                if (label != null && label.isNotEmpty()) {
                    // Storing the segment is a side effect, so every non-empty line returned means
                    // one SpeakerResult was added.
                    viewModel.loadedSegments.add(SpeakerResult(label, result.startMs.toLong(), result.endMs.toLong()))
                    "${result.startMs},${result.endMs},${result.label}"
                } else {
                    ""
                }
            }
        }
        else -> {
            val viewModel = target as SpeakerFilterViewModel
            // A null state matches neither value, so the filter is not re-applied.
            val state = arg as Int?
            if (state == 3 || state == 0) {
                viewModel.applyFilter()
            }
            Unit
        }
    }
}
