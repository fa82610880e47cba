package app.audio

import app.cloudsync.CloudSyncManager
import app.cloudsync2.OneDriveMsalHelper
import app.ui.result.ViewLongPressHelper
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.solvavan.superrecorder.helper.cloudsync.activity.OneDriveAuthActivity

/**
 * Merged runnables of the shrunk build, picked by kind:
 * 19 a summary action item is shared through the system's share sheet;
 * 21 the user kept the current cloud provider instead of switching, so the flow ends;
 * 22 the OneDrive client is ready and the interactive sign-in starts;
 * 24 the 500 ms long press of ViewLongPressHelper fires (phase 1).
 */
class DispatchRunnable(private val kind: Int, private val target: Any?, private val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            21 -> {
                val controller = target as CloudSyncManager
                controller.busy = false
                controller.listener?.onCancelled()
            }
            22 -> OneDriveMsalHelper.launchInteractive(
                target as OneDriveAuthActivity,
                extra as IMultipleAccountPublicClientApplication?
            )
            // A summary action item goes to the system's share sheet ("more" in its share dialog).
            19 -> (target as app.documents.SafDocument).shareNotes(extra as app.aisummary.SummaryAction?)
            24 -> {
                val helper = target as ViewLongPressHelper
                val view = extra as android.view.View
                helper.longPressFired = true
                helper.longPressListener?.invoke(view, 1)
            }
        }
    }
}
