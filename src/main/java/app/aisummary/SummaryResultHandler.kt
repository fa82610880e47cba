package app.aisummary

import ai.summary.api.ActionFunction
import ai.summary.api.SummaryLoader
import androidx.fragment.app.FragmentActivity
import app.audio2.AudioRecordItem
import app.audio4.AudioManager2
import app.net.CallbackConstants
import app.support.AppHelper
import app.util2.AppUtils
import kotlin.jvm.functions.Function1 as OneArgFunction

/**
 * Called with the stored summary path; opens the result when one exists, otherwise loads the task
 * for clientTag.
 */
class SummaryResultHandler(
    private val audioId: Long,
    private val activity: FragmentActivity,
    private val summary: AudioRecordItem,
    private val clientTag: String,
    private val title: String?,
    private val actions: List<*>?
) : OneArgFunction<String?, Unit> {

    override fun invoke(summaryPath: String?) {
        val summary = this.summary
        val clientTag = this.clientTag
        val activity = this.activity
        val audioId = this.audioId
        val actions = this.actions
        val title = this.title
        // Null and empty paths are both treated as "no summary".
        if (!summaryPath.isNullOrEmpty()) {
            // Write the summary file path back to the item if it has none yet, then open the result screen.
            if (summary.audio.summaryPath.isNullOrEmpty()) {
                // The file is looked up by clientTag, not by summaryPath.
                val file = AppUtils.getSummaryFile(clientTag)
                if (file != null) {
                    summary.audio.summaryPath = file.absolutePath
                    AudioManager2.getInstance().notifyChanged(summary, "summary_updated")
                }
            }
            // The result screen opens even when no file was found to write back.
            AppHelper.openSummaryResult(activity, summary.getPathKey(), audioId)
            return
        }
        // No summary yet: load the task for this tag and continue in the template handler.
        CallbackConstants.runAsync(
            SummaryLoader(clientTag, 0),
            ActionFunction(
                SummaryTemplateHandler(audioId, activity, summary, clientTag, title, actions),
                0
            )
        )
    }
}
