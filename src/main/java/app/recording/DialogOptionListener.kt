package app.recording

import android.widget.CompoundButton
import app.dialog.CheckableMessageDialog
import app.media.PrefsStore

/**
 * Listens to the "not remind again" box of a dialog. Kind 0: the notification tip before
 * recording; a checked box turns the tip off (rd_no_notify_tip false), unchecking turns it on.
 */
class DialogOptionListener(
    @JvmField val dialog: CheckableMessageDialog,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> PrefsStore.getInstance().setBooleanPref("rd_no_notify_tip", !checked)
        }
    }
}
