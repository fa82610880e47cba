/*
 * Receives the timer duration picked in a dialog as a Long in milliseconds. When i_2.t() is true,
 * it starts recording for that time plus 500 ms and stores the picked value under
 * k_timer_record_duration.
 */
package app.ui2

import app.dialog.ResultCallback
import app.media.PrefsStore
import com.solvavan.superrecorder.activity.HomeActivity
import kotlin.jvm.internal.i_2

class TimerRecordCallback(
    private val activity: HomeActivity
): ResultCallback {
    override fun onResult(result: Any?) {
        val act = activity
        val ms = result as Long
        if (i_2.t()) {
            act.requestRecordPermissionsAndStart(ms + 500L)
            PrefsStore.getInstance().prefs.edit().putLong("k_timer_record_duration", ms).apply()
        } else {
            i_2.F0(act, "home", "timerRecord")
        }
    }
}
