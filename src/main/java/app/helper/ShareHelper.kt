package app.helper

import android.os.SystemClock

/**
 * Tracks a share started from a list: 1 when the share sheet opens, 2 on pause, 3 with [shareTime]
 * stamped on stop. Back on resume, more than 3 s away counts as a done share.
 */
object ShareHelper {
    @JvmField
    var shareState: Int = 0

    @JvmField
    var shareTime: Long = 0L

    /** Runs [onShared] after a done share, then resets the state. */
    @JvmStatic
    fun checkShareResult(onShared: Runnable) {
        if (shareState == 3 && SystemClock.elapsedRealtime() - shareTime > 3000) {
            onShared.run()
        }
        shareState = 0
    }
}
