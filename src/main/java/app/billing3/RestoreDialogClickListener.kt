package app.billing3

import android.content.DialogInterface
import android.os.SystemClock
import com.welnedor.billing.BaseProfessionalActivity

/** "Restore" in the restore prompt: the owned purchases are queried again as a restore. */
class RestoreDialogClickListener(private val activity: BaseProfessionalActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.restoreStartTime = SystemClock.uptimeMillis()
        activity.restoreRequested = true
        activity.billingManager.queryPurchases()
    }
}
