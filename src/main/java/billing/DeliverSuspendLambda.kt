/*
 * Holds a billing result with its purchases and passes both to the listener's onPurchasesQueried
 * when deliver runs.
 */
package billing

import com.android.billingclient.api.BillingResult
import billingapi.PurchasesListener

class DeliverSuspendLambda(
    private val manager: PurchasesListener,
    private val result: BillingResult,
    private val purchases: MutableList<Any?>
) {

    fun deliver() {
        manager.onPurchasesQueried(result, purchases)
    }
}
