package purchase

import app.billing2.PurchaseState

/**
 * Listener of BillingManager for screens that wait for pro (PurchaseViewModel): connection,
 * purchase lists, a completed purchase and the server's subscription state.
 */
interface BillingListener {
    fun onBillingReady()

    fun onPurchasesUpdated(purchases: List<*>, inappPurchases: List<*>)

    fun onPurchasesQueried(purchases: List<*>, inappPurchases: List<*>)

    fun onPurchaseSuccess()

    fun onPurchaseStateChanged(state: PurchaseState?)

    fun error(s: String?)
}
