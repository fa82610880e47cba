/*
 * Mirrors playback progress into a MixAudioActivity. Each call updates the progress view, keeps
 * the slider's range equal to the duration, and refreshes the two time labels.
 */
package app.ui2

import com.solvavan.superrecorder.activity.MixAudioActivity
import kotlin.jvm.internal.i_2
import player.ProgressListener

class MixAudioProgressListener(private val activity: MixAudioActivity) : ProgressListener {

    override fun onProgress(progress: Long, duration: Long) {
        activity.progressView!!.setDuration(duration, null)
        activity.progressView!!.setProgress(progress)
        if (duration > 0) {
            // The value is lowered before setValueTo so it never sits above the new maximum. For
            // example, a value of 9000 with a duration of 5000 is first set to 5000.
            if (activity.volumeSlider.getValue() > duration.toFloat()) {
                activity.volumeSlider.setValue(duration.toFloat())
            }
            activity.volumeSlider.setValueTo(duration.toFloat())
            // Progress is clamped to the duration, so a progress of 5200 on a duration of 5000
            // sets 5000.
            val safeVal = Math.min(progress, duration).toFloat()
            activity.volumeSlider.setValue(safeVal)
        }
        val startText = i_2.A(progress)
        activity.startLabel.setText(startText)
        val endText = i_2.A(activity.startMs.toLong())
        activity.endLabel.setText(endText)
    }
}
