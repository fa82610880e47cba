/*
 * Mirrors playback progress into a VoiceChangeActivity's range view and its start and end time
 * texts.
 */
package app.ui2

import com.solvavan.superrecorder.activity.VoiceChangeActivity
import kotlin.jvm.internal.i_2
import player.ProgressListener

class VoiceChangeProgressListener(private val activity: VoiceChangeActivity) : ProgressListener {

    override fun onProgress(progress: Long, duration: Long) {
        activity.rangeView!!.setDuration(duration, null)
        activity.rangeView!!.setProgress(progress)
        // While loopEnabled is set, the start text is left unchanged and only the range view
        // moves.
        if (!activity.loopEnabled) {
            val playTime = i_2.A(progress)
            activity.startTimeText!!.setText(playTime)
        }
        // A duration of zero or less keeps the previous end text.
        if (duration > 0) {
            val totalTime = i_2.A(duration)
            activity.endTimeText!!.setText(totalTime)
        }
    }
}
