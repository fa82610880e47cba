package app.audio

import app.ui.result.OnSeekChangeListener
import com.solvavan.superrecorder.activity.TrimAudioActivity

/**
 * Seek listeners, picked by kind. 11: the trim screen's time picker; only the final position of
 * a drag seeks, and the playing state is kept.
 */
class ForwardingCallback(private val target: Any, private val kind: Int) : OnSeekChangeListener {
    override fun updateProgress(progressMs: Int, dragging: Boolean) {
        when (kind) {
            11 -> {
                if (dragging) return
                val controller = (target as TrimAudioActivity).audioPlayer!!.getAudioPlayer()
                controller.seek(progressMs.toLong(), controller.isPlaying())
            }
        }
    }
}
