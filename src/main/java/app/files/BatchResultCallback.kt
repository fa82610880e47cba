/*
 * Completion callback for a background batch job on the files screen. It closes the loading
 * dialog. Then, if the activity is still alive, it either reports failure or passes the returned
 * (String, Long) pairs to AudioManager2.insertFromPairs.
 */
package app.files

import android.app.Activity
import app.audio4.AudioManager2
import app.dialog.MessageItem
import functions.OneArgFunction
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

internal class BatchResultCallback(
    private val fragment: FilesFragment,
    private val loadingDialog: MessageItem,
    private val activity: Activity,
) : OneArgFunction {

    override fun invoke(result: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val pairs = result as ArrayList<android.util.Pair<String?, Long?>?>?
        val DEFAULT_MODE = FilesFragment.DEFAULT_MODE
        // Dismissal comes before the liveness check, so the dialog is closed even when the
        // activity is finishing.
        fragment.dismissDialogSafely(loadingDialog.buildDialog())
        if (activity.isFinishing || activity.isDestroyed) return null
        // Only a null result counts as failure; an empty list still goes to insertFromPairs.
        if (pairs == null) {
            i_2.G0(R.string.failed)
        } else {
            AudioManager2.getInstance().insertFromPairs(pairs)
        }
        return null
    }
}
