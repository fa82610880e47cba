package app.billing3

import app.billing2.DonateProduct
import com.welnedor.billing.ManageProfessionalActivity

/**
 * Receives the details of the owned product on the pro manage page: the page shows its period
 * and then follows the subscription state (BackgroundTask kind 0).
 */
class QueryCallback(
    private val activity: ManageProfessionalActivity,
    private val manager: BillingManager,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        val product = (input as List<*>).firstOrNull() as DonateProduct? ?: return Unit
        activity.runOnUiThread(BackgroundTask(activity, product.time, manager, 0))
        return Unit
    }
}
