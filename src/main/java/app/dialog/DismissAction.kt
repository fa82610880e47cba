package app.dialog

import android.content.DialogInterface
import app.audio4.TagStore
import kotlin.jvm.internal.i_2

/**
 * Kind 0 runs the target as a [Runnable]; any other kind treats the target as a
 * [RenameDialogView], releases its input view and, when requested, removes it from [TagStore].
 */
class DismissAction(val target: Any, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (kind == 0) {
            (target as Runnable).run()
        } else {
            // Any non-zero kind requires a RenameDialogView target, or this cast throws.
            val host = target as RenameDialogView
            i_2.a0(host.input)
            // Removal from activeDialogs happens only when removeOnDismiss is set.
            if (host.removeOnDismiss) {
                TagStore.getInstance().activeDialogs.remove(host)
            }
        }
    }
}
