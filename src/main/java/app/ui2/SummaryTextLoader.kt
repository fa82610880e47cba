/*
 * Produces text for a summary in the request's language. When audioPath is given, the text is read
 * from that file; otherwise the transcript is loaded for the activity's audio id. In both cases
 * the text is passed with request.lang to formatForLanguage.
 */
package app.ui2

import ai.summary.api.SummaryTask
import app.aisummary.SummaryTemplateHelper
import app.audio4.AudioManager2
import app.util2.AppUtils
import com.solvavan.superrecorder.activity.SummaryResultActivity
import java.io.File

class SummaryTextLoader(
    private val audioPath: String?,
    private val activity: SummaryResultActivity,
    private val request: SummaryTask
) : () -> Any? {

    override fun invoke(): Any? {
        var source: String? = null
        // isFile is true when audioPath is null or empty, and that case takes the transcript
        // branch.
        val isFile = audioPath == null || audioPath.length == 0

        if (!isFile) {
            try {
                val file = File(audioPath!!)
                // A missing file or a read exception leaves source null, and that null is still
                // passed to formatForLanguage.
                if (file.exists()) {
                    source = AppUtils.readFileText(file)
                }
            } catch (e: Exception) {
            }
        } else {
            val audioId = activity.audioIdText
            val summaryText = SummaryTemplateHelper.loadTranscript(
                audioId,
                AudioManager2.getInstance().findById(audioId)?.audio
            )
            source = summaryText
        }

        val result = SummaryTemplateHelper.formatForLanguage(source, request.lang)
        return result
    }
}
