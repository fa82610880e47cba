/*
 * When the dialog returns, deletes the view model's selected items, reports success only if at
 * least one was deleted, and then always calls showRateDialog.
 */
package app.files

import app.dialog.ResultCallback
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

internal class StorageCheckCallback(private val fragment: FilesFragment) : ResultCallback {

    override fun onResult(result: Any?) {
        val granted = result as Boolean?
        val viewModel = fragment.viewModel!!
        if (viewModel.deleteItems(viewModel.selectedItems) > 0) {
            i_2.G0(R.string.delete_success)
        }
        fragment.showRateDialog()
    }
}
