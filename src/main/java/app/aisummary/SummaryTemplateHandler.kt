/*
 * Continues the summary flow once a task lookup finishes. A found task opens the result screen for
 * the recording. A null task means no summary exists: if the gate passes, the handler loads
 * templates by key, sets the template title from the given title or a default built from the item,
 * and starts SummaryTemplatesActivity with the audio id. Otherwise a toast says the detail is
 * empty.
 */
package app.aisummary

import ai.summary.api.SummaryTask
import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.protobuf.h_2
import app.audio2.AudioRecordItem
import app.summary3.SummaryRepository
import app.support.AppHelper
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SummaryTemplatesActivity
import com.google.gson.Gson
import kotlin.jvm.functions.Function1 as OneArgFunction

class SummaryTemplateHandler(
    private val audioId: Long,
    private val activity: Activity,
    private val summary: AudioRecordItem,
    private val language: String?,
    private val title: String?,
    private val actions: List<*>?
) : OneArgFunction<SummaryTask?, Unit> {

    override fun invoke(task: SummaryTask?) {
        val activity = this.activity
        val audioId = this.audioId
        val summary = this.summary
        if (task == null) {
            val title1 = this.language
            // Gson serializes the whole actions list, and a null list becomes "null". A JSON text
            // of 250 characters proceeds at once, while one of 50 depends on the language value
            // passed to h_2.v.
            var s = Gson().toJson(actions)
            var bl: Boolean
            // Short action content only goes on when the tag matches type 1 or 2.
            bl = if (!s.isNullOrEmpty() && s.length >= 200) {
                true
            } else if (h_2.v(1, title1) || h_2.v(2, title1)) {
                true
            } else {
                kotlin.jvm.internal.showToast(R.string.summary_detail_empty)
                false
            }

            if (bl) {
                SummaryRepository.loadTemplates(
                    SummaryTemplateHelper.getTemplateKey()
                )
                SummaryTemplateHelper.setTitle(
                    if (!title.isNullOrEmpty()) title else SummaryTemplateHelper.defaultTitle(summary)
                )
                // This local shadows the title field. The intent carries the string resource, and
                // the field only feeds setTitle above.
                val title = App.appContext.getString(R.string.home_title_2)
                val intent = Intent(activity, SummaryTemplatesActivity::class.java)
                intent.putExtra("extra_audio_id", audioId)
                intent.putExtra("extra_title", title)
                activity.startActivity(intent)
            }
            return
        }
        // With a task present, the template screen is skipped.
        AppHelper.openSummaryResult(activity, summary.getPathKey(), audioId)
    }
}
