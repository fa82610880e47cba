/*
 * Dialog callback that does nothing on dismissal; on any result, whatever its value, it makes the
 * "email" and "copy" helper calls only while the i_2.E0 check on the held activity is false.
 */
package app.recorder.stt3

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import app.dialog.ResultCallback

import com.solvavan.superrecorder.App

import kotlin.jvm.internal.i_2

class CopyEmailCallback(activity: FragmentActivity) : ResultCallback {
    val activity: Activity

    init {
        this.activity = activity
    }

    override fun onDismissed() {
    }

    override fun onResult(result: Any?) {
        if (!i_2.E0(this.activity)) {
            i_2.q("email", App.appContext.getString(2131951852))
            i_2.H0("copy")
        }
    }
}
