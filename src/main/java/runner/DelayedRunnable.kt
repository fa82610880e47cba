package runner

import com.welnedor.billing.BaseProfessionalActivity

/**
 * Posted steps of the pro pages; kind picks the step. 18: the purchases changed, so the offers,
 * promo area and menu are refreshed for the current order.
 */
class DelayedRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        val activity = target as BaseProfessionalActivity
        activity.updateCurrentPurchase(activity.currentPurchase)
    }
}
