package common

import android.app.Dialog
import com.solvavan.superrecorder.activity.BaseActivity

/**
 * Kind picks the action; target and argument must have the types that branch casts to.
 */
class DispatchRunnable(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // 12: the dismissal BaseActivity deferred while it was stopped.
                val activity = target as BaseActivity
                val dialog = argument as Dialog
                if (dialog.isShowing && !activity.isFinishing) {
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                activity.pendingDismissDialog = null
            }
        }
    }
}
