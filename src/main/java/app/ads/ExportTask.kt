package app.ads

import app.audio4.AudioManager2
import app.model.download.NetworkChangeCallback
import app.recorder.ui.PlayerFragment
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.VoiceChangeActivity
import com.solvavan.superrecorder.helper.data.PointItem
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import kotlin.jvm.internal.i_2

/**
 * One Runnable type for several posted actions; kind picks the action and target must be the type
 * that case casts to.
 */
class ExportTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // A network was lost: the network state is checked again, as when one becomes available.
            9 -> NetworkChangeCallback.refreshNetworkState(target as NetworkChangeCallback)
            10 -> {
                // The voice-change screen gets the length of its file, then shows it on the range
                // view.
                val activity = target as VoiceChangeActivity
                val durationMs = i_2.L(activity.sourcePath)
                activity.runOnUiThread {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.rangeView?.setDuration(durationMs, null)
                    }
                }
            }
            11 -> {
                // The player's mark button: a mark at the current position, numbered after the
                // existing ones, is saved with the recording and shown in the list.
                val fragment = target as PlayerFragment
                val item = fragment.audio
                val position = fragment.player.getCurrentPosition()
                val label = App.appContext.getString(R.string.recording_note) + (item.points.size + 1)
                item.points.add(PointItem(position, label))
                item.pointCount = item.points.size
                item.refreshInfo()
                AudioManager2.getInstance().notifyChanged(item, "mark")
                fragment.pointAdapter.notifyDataSetChanged()
                fragment.pointList.scrollToPosition(0)
                fragment.progressView.setDuration(item.audio.duration, fragment.getPointTimes())
            }
            15 -> {
                // The YubiKey was removed: the prompt asks for it again.
                val activity = target as YubiKeyPromptActivity
                activity.runOnUiThread {
                    activity.findViewById<android.widget.TextView>(com.yubico.yubikit.android.R.id.yubikit_prompt_help_text_view)
                        ?.setText(com.yubico.yubikit.android.R.string.yubikit_prompt_plug_in)
                }
            }
            // 12: the speech-to-text limit dialog was dismissed; nothing more to do.
            else -> {}
        }
    }
}
