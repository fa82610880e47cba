/*
 * Click handler for a list of cloud providers. A choice is accepted if its flag is set, or if it
 * is named ONEDRIVE whatever its flag. An accepted choice becomes the adapter's selected row,
 * closes the dialog and starts the fragment's cloudSync with that name.
 */
package app.files

import android.content.DialogInterface
import app.cloudsync.CloudProviderAdapter
import app.cloudsync.NamedFlag
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

internal class FormatChoiceListener(
    private val fragment: FilesFragment,
    private val items: List<NamedFlag>,
    private val adapter: CloudProviderAdapter,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val DEFAULT_MODE = FilesFragment.DEFAULT_MODE
        // Indexes outside the list, such as negative dialog button codes, are ignored.
        if (which < 0 || which >= items.size) return
        val entry = items[which]
        val enabled = entry.flag
        val name = entry.name
        if (!enabled && "ONEDRIVE" != name) {
            i_2.G0(R.string.disable_mode_tip)
            return
        }
        adapter.selectedPosition = which
        adapter.notifyDataSetChanged()
        dialog.dismiss()
        fragment.cloudSync!!.startSync(name)
    }
}
