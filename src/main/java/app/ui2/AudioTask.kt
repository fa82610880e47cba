/*
 * Runs one of three jobs chosen by kind and returns its value. Kind 0 computes a duration from a
 * path, stores it on the AudioRecordItem's audio and returns it. Kind 1 returns the transcript
 * that SummaryTemplateHelper loads for the path and the item's audio. Any other kind checks the
 * stored rate timestamp; if the prompt has been open long enough, it clears rate_show, logs a skip
 * and then a completion, and returns null.
 */
package app.ui2

import android.content.Context
import app.aisummary.SummaryTemplateHelper
import app.analytics.BqGateway
import app.audio2.AudioRecordItem
import app.audio4.EventLogger
import app.audio4.RatingPrompt
import app.adapters.MediaUtils
import kotlin.jvm.internal.i_2
import app.rating.RatingHelper

class AudioTask(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val path = arg1 as String
                val item = arg2 as AudioRecordItem
                val duration = i_2.L(path)
                val audio = item.audio
                audio.duration = duration
                duration
            }

            1 -> {
                val path = arg1 as String
                val item = arg2 as AudioRecordItem
                SummaryTemplateHelper.loadTranscript(path, item.audio)
            }

            else -> {
                val prompt = arg1 as RatingPrompt
                // A null context skips the whole rating check, so nothing is saved or logged.
                val ctx = arg2 as Context?
                RatingHelper.getInstance()
                if (ctx != null) {
                    val app = ctx.applicationContext
                    // A value of 0, which is also the default when the key is absent, means no
                    // start time was stored, and nothing happens.
                    val pref = MediaUtils.getRatePreference(app, "rate_timestamp", 0L) as Long
                    if (pref != 0L) {
                        // Treat a rating prompt left for more than 10 seconds as completed
                        val elapsed = System.currentTimeMillis() - pref
                        // For example, a timestamp 12,000 ms in the past passes the 10,000 ms
                        // test, while one 8,000 ms old does not. RatingHelper.isRateAllowed must
                        // also return true.
                        if (elapsed > 10000L && RatingHelper.isRateAllowed(ctx)) {
                            val ctxApp = ctx.applicationContext
                            // rate_show is cleared before the two events are logged: first a
                            // cancel with skip_after_seconds of 10, then a completion carrying the
                            // prompt's source and a user_type.
                            MediaUtils.saveRatePreference(ctxApp, "rate_show", false)
                            EventLogger.getInstance()
                            BqGateway.logFlowAction("rating", "rating_flow", "skip_rating", null, null, null, null, "cancel", null, null, null, null, BqGateway.bundleOf("skip_after_seconds", "10"), "cancel")
                            EventLogger.getInstance()
                            val rateItem = prompt.source
                            val isLoggedIn = i_2.t()
                            // user_type is "pro" when i_2.t() returns true and "free" otherwise.
                            val userType = if (isLoggedIn) "pro" else "free"
                            BqGateway.logFlowAction("rating", "rating_flow", "rate_dialog_completed", null, rateItem, null, null, "success", null, null, null, null, BqGateway.bundleOf("user_type", userType), "complete")
                        }
                    }
                }
                null
            }
        }
    }
}
