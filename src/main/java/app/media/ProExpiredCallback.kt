/*
 * Handles a dialog's outcome. A result passes the activity and the strings "proExpired" and "pro"
 * to i_2.F0. Dismissal resets the recording manager's audio buffer and submits d_2(3) to
 * CallbackConstants.
 */
package app.media

import android.app.Activity
import app.dialog.ResultCallback
import app.net.CallbackConstants
import app.recorder.source.AudioRecordingManager
import com.google.firebase.crashlytics.internal.concurrency.d_2
import kotlin.jvm.internal.i_2

class ProExpiredCallback(private val activity: Activity) : ResultCallback {
    override fun onResult(result: Any?) {
        i_2.F0(activity, "proExpired", "pro")
    }

    override fun onDismissed() {
        AudioRecordingManager.getInstance().audioBuffer.reset()
        CallbackConstants.submit(d_2(3))
    }
}
