package app.billing3

import android.content.DialogInterface
import com.welnedor.billing.BaseProfessionalActivity

/** The pro offer dialog is gone: its pro animation stops. */
class DialogDismissListener(private val activity: BaseProfessionalActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.dialogAnimView?.stop()
    }
}
