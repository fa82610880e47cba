package runnables

import com.solvavan.superrecorder.activity.TrimAudioActivity
import kotlin.jvm.internal.getDurationMs

/**
 * Merged posted tasks of the shrunk build, picked by kind. Kind 14: the trim screen learns the
 * length of its audio; the picker spans it and the whole file starts selected.
 */
class WeightedClusterBuilder(private val kind: Int, private val target: Any, private val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            14 -> {
                val activity = target as TrimAudioActivity
                if (activity.isFinishing) return
                val duration = getDurationMs(extra as String)
                activity.mDuration = duration
                val seconds = duration / 1000f
                activity.endTime = seconds
                val picker = activity.timePicker ?: return
                picker.totalDuration = seconds
                picker.invalidate()
                activity.updateDurationLabel(activity.startTime, seconds)
            }
        }
    }
}
