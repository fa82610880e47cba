package app.billing3

import app.billing2.DonateProduct
import app.summary2.AudioSegment
import com.welnedor.billing.ManageProfessionalActivity

/**
 * kind 0 receives the details of the owned product on the pro manage page: the page shows its
 * period and then follows the subscription state (BackgroundTask kind 0). kind 2 receives a parsed
 * server answer (AudioSegment): a success goes to second with the parsed data and the decrypted
 * text, a failure to first with its code and message.
 */
class QueryCallback(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    constructor(activity: ManageProfessionalActivity, manager: BillingManager) : this(activity, manager, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        if (kind == 2) {
            val segment = input as AudioSegment
            if (segment.success) {
                (second as (Any?, Any?) -> Any?).invoke(segment.data, segment.raw)
            } else {
                (first as (Any?, Any?) -> Any?).invoke(segment.code, segment.message)
            }
            return Unit
        }
        val activity = first as ManageProfessionalActivity
        val manager = second as BillingManager
        val product = (input as List<*>).firstOrNull() as DonateProduct? ?: return Unit
        activity.runOnUiThread(BackgroundTask(activity, product.time, manager, 0))
        return Unit
    }
}
