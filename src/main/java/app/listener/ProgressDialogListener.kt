package app.listener

import app.audio4.EditSession
import app.dialog.ResultCallback

/**
 * Callback of a progress dialog, by kind. Kind 1: the EditSession's dialog; closing it stops the
 * running conversion and edit task.
 */
class ProgressDialogListener(private val target: Any, private val kind: Int) : ResultCallback {
    override fun onResult(obj: Any?) {
    }

    override fun onDismissed() {
        when (kind) {
            1 -> {
                val session = target as EditSession
                session.converter?.cancelled = true
                session.task?.cancel(true)
            }
        }
    }
}
