package app.renderer

import app.billing2.PurchaseOrder
import com.welnedor.android.app.activity.PacketActivity
import com.welnedor.billing.BaseProfessionalActivity

/**
 * Purchase steps posted to the main thread; kind picks the step, and target must have the type
 * that case casts to.
 */
class ShowPurchaseTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                // A packet purchase or product load starts: the loading dialog shows while the
                // screen is open, and the step itself runs either way.
                val activity = target as PacketActivity
                if (activity.active) {
                    activity.showLoadingDialog()
                }
                (payload as Runnable).run()
            }
            else -> {
                // A pending order on the pro page: it becomes the current order.
                (target as BaseProfessionalActivity).updateCurrentPurchase(payload as PurchaseOrder?)
            }
        }
    }
}
