/*
 * Handles the answer to a delete prompt for one list position. It asks the fragment's view model
 * to delete that item, then shows the rate dialog and a success message, or a failure message when
 * nothing was removed.
 */
package app.files

import app.dialog.ResultCallback
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class DeleteConfirmCallback(
    val fragment: FilesFragment,
    val position: Int
) : ResultCallback {
    override fun onResult(value: Any?) {
        val confirmed = value as Boolean?
        val removed = fragment.viewModel!!.deleteAt(position)
        if (removed) {
            fragment.showRateDialog()
            i_2.G0(R.string.delete_success)
        } else {
            i_2.G0(R.string.delete_failed)
        }
    }
}
