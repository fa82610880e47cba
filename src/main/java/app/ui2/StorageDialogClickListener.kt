/*
 * Handles a tap in the cloud storage choice dialog by marking the tapped provider as selected,
 * closing the dialog and starting a sync with that provider.
 */
package app.ui2

import android.content.DialogInterface
import app.cloudsync.CloudProviderAdapter
import app.cloudsync.NamedFlag
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SettingActivity
import kotlin.jvm.internal.i_2

class StorageDialogClickListener(
    private val activity: SettingActivity,
    private val flags: ArrayList<NamedFlag>,
    private val adapter: CloudProviderAdapter
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val act = activity
        // A which value outside the list, such as a negative button index, is ignored.
        if (which >= 0 && which < flags.size) {
            val item = flags[which]
            val loggedIn = item.flag
            val providerName = item.name
            // A provider is usable only if its flag is set, except ONEDRIVE, which is always
            // accepted. Otherwise the dialog stays open and a message string is passed to i_2.G0.
            if (loggedIn || "ONEDRIVE" == providerName) {
                val ad = adapter
                ad.selectedPosition = which
                ad.notifyDataSetChanged()
                dialog.dismiss()
                act.cloudSyncController.startSync(providerName)
            } else {
                i_2.G0(R.string.please_set_account_first)
            }
        }
    }
}
