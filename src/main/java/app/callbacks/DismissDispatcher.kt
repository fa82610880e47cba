package app.callbacks

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Dismiss listener whose [kind] picks the action on [target]: 1 closes the AlertDialog that
 * opened the dismissed one (the quality list behind the custom-quality dialog).
 */
class DismissDispatcher(private val target: Any?, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            1 -> (target as AlertDialog).dismiss()
        }
    }
}
