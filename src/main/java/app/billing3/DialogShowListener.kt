package app.billing3

import android.content.DialogInterface
import com.welnedor.billing.BaseProfessionalActivity

/** The pro offer dialog is shown: its pro animation starts. */
class DialogShowListener(private val activity: BaseProfessionalActivity) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        activity.dialogAnimView?.start()
    }
}
