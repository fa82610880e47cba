/*
 * Routes one result to one of three actions chosen by kind. Kind 0 passes an SttBackCallback's
 * activity and the callback itself to SttManagerActivity.finishWithResult. Kind 1 treats the
 * result as a path for a VoiceChangeActivity, shows a progress dialog and queues work on a new
 * single-thread executor. Any other kind hands the result list to a SpeakerFilterViewModel as the
 * selected speakers. The target and the result must match the cast in each branch, or a
 * ClassCastException is thrown.
 */
package app.ui2

import android.os.SystemClock
import android.text.TextUtils
import app.dialog.MessageItem
import app.dialog.ResultCallback
import app.transcript.SpeakerFilterViewModel
import com.ironsource.sh_2
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SttManagerActivity
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import java.util.concurrent.Executors
import kotlin.jvm.internal.i_2

class ActionConsumer(private val target: Any?, private val kind: Int) : ResultCallback {

    override fun onResult(result: Any?) {
        when (kind) {
            0 -> {
                val callback = target as SttBackCallback
                SttManagerActivity.finishWithResult(callback.activity, callback)
            }

            1 -> {
                val act = target as VoiceChangeActivity
                // The path is trimmed first, so a string of only whitespace counts as empty and
                // takes the R.string.sound_change_preload_miss branch.
                val path = (result as String).trim()

                if (TextUtils.isEmpty(path)) {
                    i_2.G0(R.string.sound_change_preload_miss)
                } else {
                    // The dialog item is created once per activity and reused on later calls. Only
                    // its two texts are reset before it is shown again.
                    if (act.pendingPlayback == null) {
                        val item = MessageItem(act)
                        item.extraPadding = 0
                        act.pendingPlayback = item
                    }
                    act.pendingPlayback!!.setValueText("")
                    act.pendingPlayback!!.setMessageText(act.getString(R.string.extract_ing))
                    act.showDialogSafely(act.pendingPlayback!!.buildDialog())

                    // The uptime is read before the work is queued, and it is passed to sh_2
                    // together with the activity and the trimmed path.
                    val timeMs = SystemClock.uptimeMillis()
                    val executor = Executors.newSingleThreadExecutor()
                    executor.execute(sh_2(act, path, timeMs))
                }
            }
            else -> (target as SpeakerFilterViewModel).setSelectedSpeakers(result as List<com.solvavan.superrecorder.helper.data.Speaker?>)
        }
    }
}
