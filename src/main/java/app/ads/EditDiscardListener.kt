package app.ads

import android.content.DialogInterface
import app.audio4.EditSession

/**
 * A dialog button listener; kind picks the action (3, the only one its callers build: an edit was
 * stopped with some results already finished, and the positive button keeps them, adding them to
 * the library as a finished edit does).
 */
class EditDiscardListener(@JvmField val target: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (target as EditSession).finishWithResult()
    }
}
