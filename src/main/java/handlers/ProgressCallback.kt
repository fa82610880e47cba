package handlers

import app.ui2.ProgressRunnable
import audio.editor.ProgressListener
import com.solvavan.superrecorder.activity.VoiceChangeActivity

/**
 * FFmpeg progress of an export, picked by kind. 10: the voice change screen's final encode, which
 * follows decoding (0-91 %) and fills the rest of its dialog: 50 % encoded shows 95 %.
 */
class ProgressCallback(private val target: Any, private val kind: Int) : ProgressListener {
    override fun onProgress(percentage: Int) {
        when (kind) {
            10 -> {
                val activity = target as VoiceChangeActivity
                activity.mainHandler.post(ProgressRunnable(91 + percentage * 9 / 100, 0, activity))
            }
        }
    }
}
