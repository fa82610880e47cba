/*
 * Applies the result of a name-and-tags input. Element 0 is the title, and element 1 goes
 * unchanged to the view model's updateNameAndTags along with type and itemId.
 */
package app.files

import android.app.Activity
import android.text.TextUtils
import app.dialog.ResultCallback
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

internal class NameInputCallback(
    private val fragment: FilesFragment,
    private val activity: Activity,
    private val type: Int,
    private val itemId: Long,
) : ResultCallback {

    override fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val input = result as Array<String?>
        val DEFAULT_MODE = FilesFragment.DEFAULT_MODE
        val title = input[0]
        // Trimming removes every leading and trailing char up to space, so a whitespace-only title
        // counts as empty and "  a " is saved as "a".
        if (title == null || TextUtils.isEmpty(title.trim { it <= ' ' })) {
            i_2.G0(R.string.file_name_non_empty)
        } else if (fragment.viewModel!!.updateNameAndTags(activity, type, title.trim { it <= ' ' }, input[1], itemId)) {
            i_2.G0(R.string.success)
        } else {
            // Taken when updateNameAndTags returns false.
            i_2.G0(2131951823)
        }
    }
}
