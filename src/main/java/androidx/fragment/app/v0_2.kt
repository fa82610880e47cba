package androidx.fragment.app

import com.solvavan.superrecorder.activity.VideoToAudioActivity
import pool.ResultCallback

/**
 * Merged load callbacks of the shrunk build (not a fragment class), picked by kind. Kind 1: the
 * video shared to the audio extraction screen was copied in; its first path becomes the input,
 * and with none the screen closes.
 */
class v0_2(private val target: Any, private val kind: Int) : ResultCallback {
    override fun accept(result: Any?) {
        when (kind) {
            1 -> {
                val activity = target as VideoToAudioActivity
                val paths = result as List<*>?
                if (paths.isNullOrEmpty() || activity.isFinishing) {
                    activity.finish()
                    return
                }
                activity.inputPath = paths[0] as String?
                activity.setupViews()
            }
        }
    }
}
