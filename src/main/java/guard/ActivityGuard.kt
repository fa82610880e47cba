package guard

import android.app.Activity
import android.os.SystemClock

/**
 * Click guard shared by the screens: a click is dropped while its activity is going away or when
 * it follows the previous one within [MIN_INTERVAL_MS] (a double tap opens nothing twice).
 */
class ActivityGuard {
    private var lastClick = 0L

    fun shouldBlock(activity: Activity): Boolean {
        if (activity.isFinishing || activity.isDestroyed) return true
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < MIN_INTERVAL_MS) return true
        lastClick = now
        return false
    }

    companion object {
        const val MIN_INTERVAL_MS = 500L

        @JvmField
        val shared = ActivityGuard()
    }
}
