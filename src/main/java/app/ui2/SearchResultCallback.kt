/*
 * Once the dialog reports any result, this deletes the library entry at the stored position and
 * picks the success or failure message string from deleteAt's return value. Dismissal does
 * nothing.
 */
package app.ui2

import app.dialog.ResultCallback
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.SearchAudioActivity
import kotlin.jvm.internal.i_2

class SearchResultCallback(
    private val activity: SearchAudioActivity,
    private val position: Int
): ResultCallback {
    override fun onResult(result: Any?) {
        val act = activity
        val mm = act.libraryManager
        val pos = position
        if (mm.deleteAt(pos)) {
            i_2.G0(R.string.msg_put_delete_success)
        } else {
            i_2.G0(R.string.msg_delete_failed)
        }
    }

    override fun onDismissed() {}
}
