/*
 * Turns cloud sync events into UI for the FilesFragment held as target. The fragment's
 * loadingDialog field holds the single progress dialog: start and sign-in notices create it, and
 * the cancel, finish, error, flags and remote-result events dismiss and clear it. The icon is
 * refreshed on auto-sync and flag changes.
 */
package app.callbacks

import app.audio.DispatchRunnable
import app.cloudsync.SyncCallback
import app.dialog.CustomAlertDialogBuilder
import app.dialog.MessageItem
import app.files.FilesFragment
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

/**
 * Sync callbacks of the shrunk build, picked by kind. Kind 14: FilesFragment's cloud sync flow
 * (a progress dialog while signing in, toasts for the outcome, the icon kept up to date).
 */
class FragmentHolder(private val target: Any, private val kind: Int) : SyncCallback {
    val fragment: Any get() = target
    private val files: FilesFragment get() = target as FilesFragment

    private fun showLoading(textRes: Int) {
        val f = files
        val host = f.activity ?: return
        // At most one progress dialog at a time: a second show is skipped while loadingDialog is
        // set, and a finishing activity gets none.
        if (host.isFinishing || f.loadingDialog != null) return
        val progress = MessageItem(host, textRes)
        progress.extraPadding = 0
        f.loadingDialog = progress
        f.showDialogSafely(progress.buildDialog())
    }

    private fun hideLoading() {
        val f = files
        f.loadingDialog?.buildDialog()?.dismiss()
        // Clearing the field lets the next showLoading create a fresh dialog.
        f.loadingDialog = null
    }

    override fun onAutoSyncChanged(enabled: Boolean) {
        files.updateCloudSyncIcon()
    }

    override fun onCancelled() {
        hideLoading()
    }

    override fun onError(message: String?) {
        // The same toast is shown whatever message arrives.
        hideLoading()
        i_2.G0(R.string.cloud_sync_app_not_installed)
    }

    override fun onFinished() {
        hideLoading()
    }

    override fun onFlagsChanged(name: String?, first: Boolean, second: Boolean) {
        hideLoading()
        // The toast appears only when first is true; the icon is refreshed either way.
        if (first) i_2.G0(R.string.cloud_sync_enabled_toast)
        files.updateCloudSyncIcon()
    }

    override fun onNotice(message: String?) {
        showLoading(R.string.cloud_sync_auth_loading)
    }

    override fun onRemoteResult(name: String?, result: com.applovin.impl.mediation.r_2?, dispatchRunnable: DispatchRunnable?) {
        hideLoading()
        val host = files.activity
        // With no live activity to ask, the cancel path runs at once.
        if (host == null || host.isFinishing) {
            (dispatchRunnable as Runnable?)?.run()
            return
        }
        val builder = CustomAlertDialogBuilder(host)
        builder.setTitle(R.string.cloud_sync_provider_switch_title)
        // Continue runs result; cancel runs dispatchRunnable.
        builder.setPositiveButton(R.string.cloud_sync_continue) { _, _ -> result?.run() }
        builder.setNegativeButton(R.string.cancel) { _, _ -> (dispatchRunnable as Runnable?)?.run() }
        files.showDialogSafely(builder.create())
    }

    override fun onStarted() {
        showLoading(R.string.cloud_sync_switch_loading)
    }

    override fun onWarning(message: String?) {
        i_2.G0(R.string.cloud_sync_switch_partial_warning)
    }
}
