package com.applovin.impl.mediation

import app.ui2.SummaryCallback
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.data.SpeakerResult
import java.io.File

/**
 * Merged runnables of the shrunk build (not an AppLovin class), picked by kind. Kind 3: the Dropbox
 * sign-in's result (account id in [first], AccountInfo or null in [second]). Kind 2: the
 * speaker split of the voice change screen's source is in [first] (lines "[start -> end] label",
 * seconds) of the SpeakerDiarizer in [second]; on the main thread its segments and speakers are loaded and speaker mode is shown.
 */
class q_2(private val target: Any, private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                // Dropbox sign-in finished (MultiTask 10): the account id goes back to the caller's
                // launcher under the extras CloudSignInProvider(0).handleResult reads.
                val activity = target as android.app.Activity
                val account = second as app.cloudsync2.AccountInfo?
                val intent = android.content.Intent().putExtra("dropbox_account_id", first as String)
                    .putExtra("dropbox_display_name", account?.displayName).putExtra("dropbox_email", account?.email)
                activity.setResult(android.app.Activity.RESULT_OK, intent)
                activity.finish()
            }
            2 -> {
                val activity = target as VoiceChangeActivity
                val results = ArrayList<SpeakerResult?>()
                val parser = SummaryCallback(2, null, results)
                (first as File).forEachLine { parser.invoke(it) }
                activity.speakerResults.clear()
                activity.speakers.clear()
                val prefix = activity.getString(R.string.speaker)
                for (result in results) {
                    if (result == null) continue
                    activity.speakerResults.add(result)
                    // Each label becomes a speaker the first time it is seen, numbered in order.
                    if (activity.speakers.none { it.id == result.id }) {
                        activity.speakers.add(Speaker(result.id, prefix + (activity.speakers.size + 1)))
                    }
                }
                val task = activity.pendingTask
                if (task != null) {
                    activity.dismissDialogSafely(task.dialog)
                    activity.pendingTask = null
                }
                activity.showSpeakerMode()
            }
        }
    }
}
