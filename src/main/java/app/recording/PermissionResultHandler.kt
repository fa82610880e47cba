/*
 * Answers the notification prompt that can be shown before recording. On a result it either
 * reports a grant through NotificationGrantCallback, asks for POST_NOTIFICATIONS through the
 * observer's launcher, or opens the system notification settings. Dismissing the prompt resumes
 * recording preparation without showing it again.
 */
package app.recording

import android.os.Build
import androidx.core.content.ContextCompat
import app.dialog.ResultCallback
import app.media.NotificationHelper
import app.permission.NotificationGrantCallback

class PermissionResultHandler(val owner: RecordingController) : ResultCallback {

    override fun onResult(any: Any?) {
        val controller = owner
        val observer = controller.notificationHelper
        val callback = NotificationGrantCallback(this, 1)
        val activity = observer.activity
        if (NotificationHelper.isNotificationEnabled(activity)) {
            callback.invoke(true)
        } else if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                callback.invoke(true)
            } else {
                // The callback is parked on the observer before launching, so the later permission
                // result can reach it; if launcher is null, no request is made.
                observer.callbackHolder = callback
                val launcher = observer.launcher
                launcher?.launch("android.permission.POST_NOTIFICATIONS")
            }
        } else {
            NotificationHelper.openNotificationSettings(controller.activity, 160)
        }
    }

    override fun onDismissed() {
        // showDialog is false so the same prompt is not raised again, and checkFlag is true so the
        // capture and source checks still run.
        owner.prepareRecording(false, true)
    }
}
