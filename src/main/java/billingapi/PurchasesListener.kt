package billingapi

import com.android.billingclient.api.BillingResult

/**
 * Receives the result of one purchase query (one product type) from the billing client.
 */
interface PurchasesListener {
    fun onPurchasesQueried(result: BillingResult, purchases: MutableList<Any?>)
}
