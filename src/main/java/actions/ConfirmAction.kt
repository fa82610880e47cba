package actions

import app.dialog.ResultCallback
import com.solvavan.superrecorder.activity.TrimAudioActivity

/**
 * Confirm-dialog results, picked by kind. Kind 0: the user agreed to leave the trim screen with
 * unsaved edits, so it closes.
 */
class ConfirmAction(private val target: Any, private val kind: Int) : ResultCallback {
    override fun onResult(obj: Any?) {
        when (kind) {
            0 -> (target as TrimAudioActivity).finish()
        }
    }
}
