/*
 * Updates the trim screen as playback progresses. If endTime is unset, the call sets it to the
 * duration in seconds. The time picker position and the current/total label follow playback unless
 * the user is dragging.
 */
package app.ui2

import player.ProgressListener
import com.solvavan.superrecorder.activity.TrimAudioActivity
import kotlin.jvm.internal.i_2

class TrimProgressListener(
    private val activity: TrimAudioActivity
): ProgressListener {
    override fun onProgress(current: Long, duration: Long) {
        val act = activity
        if (act.endTime == 0f) {
            act.endTime = duration / 1000f
        }
        val tp = act.timePicker!!
        // progress is a fraction of totalDuration in seconds, so 30000 ms of a 120 s clip gives
        // 0.25.
        val progress = (current.toFloat()) / 1000f / tp.totalDuration
        if (!tp.isProgressDragging) {
            tp.progress = progress
            tp.invalidate()
            val text = i_2.A(current)
            run {
                val second = i_2.A(duration)
                act.timeLabel!!.setText("$text/$second")
            }
        }
    }
}
