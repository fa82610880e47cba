package dispatch

import app.billing2.PurchaseOrder
import app.core2.OnlineSttManager
import com.welnedor.android.app.activity.PacketActivity

/**
 * Reports a bought time packet to the online STT account server; the activity hears the outcome
 * through its ActionCallback (onSuccess refreshes the remaining time).
 */
class PurchaseRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val order: PurchaseOrder?,
) : Runnable {

    override fun run() {
        val activity = target as PacketActivity
        val o = order ?: return
        OnlineSttManager.getInstance().verifyPurchase(o.orderId, o.sku, o.purchaseToken, activity)
    }
}
