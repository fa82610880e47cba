/*
 * Dialog button handler that starts the Intent i_2.U builds for path. If that throws, it tries the
 * Intent from i_2.T, and a second failure is swallowed.
 */
package app.files

import android.content.DialogInterface
import app.callbacks.FragmentHolder
import kotlin.jvm.internal.i_2

internal class OpenSettingsListener(
    private val holder: FragmentHolder,
    private val path: String,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            (holder.fragment as FilesFragment).startActivity(i_2.U(path))
        } catch (e: Exception) {
            try {
                (holder.fragment as FilesFragment).startActivity(i_2.T(path))
            } catch (ignored: Exception) {
            }
        }
    }
}
