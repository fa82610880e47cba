package androidx.fragment.app

import com.solvavan.superrecorder.activity.TrimAudioActivity
import pool.ResultCallback

/**
 * Merged load callbacks of the shrunk build (not a fragment class), picked by kind. Kind 1: the
 * file shared to the trim screen was copied in; its first path becomes the source, and with none
 * the screen closes.
 */
class y0_2(private val target: Any, private val kind: Int) : ResultCallback {
    override fun accept(result: Any?) {
        when (kind) {
            1 -> {
                val activity = target as TrimAudioActivity
                val paths = result as List<*>?
                if (paths.isNullOrEmpty() || activity.isFinishing) {
                    activity.finish()
                    return
                }
                activity.sourcePath = paths[0] as String?
                activity.initViews()
            }
        }
    }
}
