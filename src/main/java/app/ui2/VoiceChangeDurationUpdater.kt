/*
 * Pushes a known duration into a VoiceChangeActivity's range view and end-time text, but only
 * while the activity is neither finishing nor destroyed. A duration of zero or less updates the
 * view but leaves the text unchanged.
 */
package app.ui2

import com.solvavan.superrecorder.activity.VoiceChangeActivity
import kotlin.jvm.internal.i_2

class VoiceChangeDurationUpdater(private val activity: VoiceChangeActivity, private val duration: Long) : Runnable {

    override fun run() {
        if (activity.isFinishing() || activity.isDestroyed()) return
        activity.rangeView!!.setDuration(duration, null)
        if (duration > 0) {
            val totalTime = i_2.A(duration)
            activity.endTimeText!!.setText(totalTime)
        }
    }
}
