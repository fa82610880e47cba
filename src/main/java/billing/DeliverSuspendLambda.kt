package billing

import com.android.billingclient.api.BillingResult
import s5.v_2

class DeliverSuspendLambda(
    private val manager: v_2,
    private val result: BillingResult,
    private val purchases: List<*>
) {

    /**
     * Forwards the stored result and purchases as they are, on the calling thread.
     */
    fun deliver() {
        manager.a(result, purchases)
    }
}
