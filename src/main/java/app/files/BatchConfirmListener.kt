/*
 * Positive-button handler for the batch conversion prompt: it stores the chosen source items on
 * the tools fragment, then calls i_2.F0 with the activity and "home" and "batch".
 */
package app.files

import android.app.Activity
import android.content.DialogInterface
import com.solvavan.superrecorder.helper.data.SourceItem
import kotlin.jvm.internal.i_2

internal class BatchConfirmListener(
    private val fragment: ToolsFragment,
    private val items: ArrayList<SourceItem>,
    private val activity: Activity,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // ToolsFragment.onActivityResult later takes this list and clears it.
        fragment.pendingItems = items
        i_2.F0(activity, "home", "batch")
    }
}
