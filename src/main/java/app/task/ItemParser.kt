package app.task

import com.solvavan.superrecorder.activity.MixAudioActivity
import kotlin.jvm.internal.getDurationMs

/**
 * Merged posted tasks of the shrunk build, picked by kind. Kind 9: the mix screen learns the
 * length of its main audio (startMs), which a shorter mixed-in track is repeated to fill.
 */
class ItemParser(private val kind: Int, private val target: Any, private val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val activity = target as MixAudioActivity
                if (activity.isFinishing) return
                activity.startMs = getDurationMs(extra as String)
            }
        }
    }
}
