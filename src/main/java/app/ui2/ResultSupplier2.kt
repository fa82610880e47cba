/*
 * Supplies one of five results chosen by kind, reading shared stores instead of arguments. Kind 0
 * loads the transcript for a SummaryResultActivity's audio id. Kind 1 answers a yes/no check from
 * notification state and a stored flag. Kind 2 copies three recording preferences into an
 * AudioRecordingManager. Kind 3 deletes timestamp files for a SpeechSession's pending segments.
 * The last kind turns a ShareTarget's items into text.
 */
package app.ui2

import app.aisummary.SummaryTemplateHelper
import app.audio4.AudioManager2
import formatting.SttTextFormatter
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import app.files.FilesFragment
import app.media.NotificationHelper
import app.media.PrefsStore
import app.recorder.source.AudioRecordingManager
import app.recorder.source.SpeechSession
import app.recorder.stt.RecordingEntry
import app.transcript.ShareTarget
import app.util2.AppUtils
import com.solvavan.superrecorder.activity.SummaryResultActivity

class ResultSupplier2(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = target as SummaryResultActivity
                val audioId = activity.audioIdText
                val summaryText = SummaryTemplateHelper.loadTranscript(
                    audioId,
                    AudioManager2.getInstance().findById(audioId)?.audio
                )
                return summaryText
            }

            1 -> {
                val fragment = target as FilesFragment
                val hasNotification = NotificationHelper.isNotificationEnabled(fragment.context)
                val appSetting = PrefsStore.getInstance().prefs.getBoolean("k_ig_ntf", false)
                // The result is true only when notifications are off and k_ig_ntf is unset or
                // false. If either one is true, the result is false.
                return !hasNotification && !appSetting
            }

            2 -> {
                val manager = target as AudioRecordingManager
                manager.pauseOnPowerLow = PrefsStore.getInstance().prefs.getBoolean(
                    "pause_on_power_low",
                    false
                )
                manager.noiseSuppressor = PrefsStore.getInstance().prefs.getBoolean(
                    "noise_suppressor",
                    false
                )
                // Unlike the two settings above, automatic_gain defaults to true when the
                // preference is absent.
                manager.automaticGain = PrefsStore.getInstance().prefs.getBoolean(
                    "automatic_gain",
                    true
                )
            }

            3 -> {
                val session = target as SpeechSession
                val segments = session.pendingSegments
                if (segments != null) {
                    for (item in segments) {
                        // Each segment's timestamp is paired with every key of resultCounts. For
                        // example, 3 segments and 2 keys lead to six deleteRecursively calls.
                        for (timestampsIndex in session.resultCounts.keys) {
                            // Every pending segment must be a RecordingEntry, or the cast throws
                            // out of the loop.
                            AppUtils.deleteRecursively(AppUtils.getTimestampFile(timestampsIndex, (item as RecordingEntry).timestamp))
                        }
                    }
                }
                return null
            }

            else -> {
                val shareTarget = target as ShareTarget
                var result: Any? = null
                // Any exception during formatting, including a wrong element type, leaves the
                // result null.
                try {
                    val converter = SttTextFormatter()
                    @Suppress("UNCHECKED_CAST")
                    result = converter.sttToString(shareTarget.items as List<ResultData>)
                } catch (ignore: Exception) {
                }
                return result
            }
        }
        // Kind 2 reaches this null after setting the manager's fields.
        return null
    }
}
