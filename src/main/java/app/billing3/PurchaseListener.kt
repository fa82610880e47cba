/*
 * Reacts to billing events by syncing one chosen order to the account and speech services and by
 * refreshing product queries. Both list callbacks go through handlePurchases, which stores the
 * chosen order as billingManager.lastPurchase and posts a signed init_user request. The full-list
 * callback then also rebuilds pendingActions and maxRetries on the main dispatcher before querying
 * product details. Errors re-run the speech task with the order id kept in preferences.
 */
package app.billing3

import android.util.Log
import app.audio4.SpeechConsumptionManager
import app.billing2.PurchaseOrder
import app.core2.AccountSyncCallback as InitUserCallback
import app.core2.OnlineSttManager
import app.dispatch.TaskRunnable
import app.media.PrefsStore
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Google购买回调<br/>
 * Google Purchase Call-Back
 */
class PurchaseListener(private val billingManager: BillingManager) : ProductListener {

    /**
     * 同步账户信息
     */
    fun handlePurchases(
        purchases: List<PurchaseOrder>, inappPurchases: List<PurchaseOrder>, isUpdate: Boolean
    ) {
        // 同步用户订阅信息
        val subs = inappPurchases.firstOrNull { it.index == 0 } ?: purchases.firstOrNull()
        // An in-app order with index 0 wins over the first subscription order; for example inapp
        // [index 1, index 0] picks the second, and an empty inapp list falls back to
        // purchases.first.
        if (subs != null) {
            billingManager.lastPurchase = subs
            kotlin.jvm.internal.i_2.v0(subs.orderId, subs.purchaseToken)
            val asm = SpeechConsumptionManager.getInstance()
            val orderId = subs.orderId
            asm.identifier = orderId
            (asm.executor as java.util.concurrent.Executor).execute(TaskRunnable(16, asm, orderId))
            val client = OnlineSttManager.getInstance()
            client.orderId = orderId
            val params = TreeMap<String, String>()
            params["product_id"] = subs.sku
            params["token"] = subs.purchaseToken
            client.postSigned("init_user", params, InitUserCallback(client))
        } else if (!isUpdate) {
            billingManager.lastPurchase = null
            kotlin.jvm.internal.i_2.v0(null, null)
        }
    }

    override fun onCancelled() {
        // Purchases are queried again only when no product is cached.
        if (billingManager.productCache.isEmpty()) {
            billingManager.queryPurchases()
        }
    }

    override fun onLoaded() {
    }

    override fun onItemsChanged(
        purchases: List<PurchaseOrder>, inappPurchases: List<PurchaseOrder>
    ) {
        Log.d("billing", "billing onPurchasesUpdated: $purchases, $inappPurchases")
        handlePurchases(purchases, inappPurchases, true)
    }

    override fun onResult(order: PurchaseOrder) {

    }

    override fun error(message: String) {
        Log.d("billing", "billing error: $message")
        val asm = SpeechConsumptionManager.getInstance()
        // Falls back to an empty id when the o_id preference is missing.
        val orderId = PrefsStore.getInstance().prefs.getString("o_id", "")
        asm.identifier = orderId
        (asm.executor as java.util.concurrent.Executor).execute(TaskRunnable(16, asm, orderId))
    }

    override fun onListsUpdated(
        purchases: List<PurchaseOrder>, inappPurchases: List<PurchaseOrder>
    ) {
        Log.d("billing", "billing purchaseAvailable: $purchases, $inappPurchases")
        handlePurchases(purchases, inappPurchases, false)

        // 查询所有平台商品信息
        billingManager.scope.launch(Dispatchers.Main) {
            val manager = billingManager
            // Cleared first so the product list is replaced, not appended to, on every full-list
            // callback.
            manager.pendingActions.clear()
            manager.pendingActions.addAll(if (purchases.isNotEmpty()) {
                // Tiers follow the newest owned family: any sku in newSubscriptions gives 3
                // retries and the new list, else a subscriptionsV10 sku gives 2 retries with V21
                // and V10, else 1 retry with V21 and V1. With no purchases at all, it also uses 3
                // retries and the new list.
                if (BillingManager.newSubscriptions.firstOrNull { v -> purchases.any { it.sku == v.id } } != null) {
                    manager.maxRetries = 3
                    BillingManager.proUpgradeProducts + BillingManager.newSubscriptions
                } else if (BillingManager.subscriptionsV10.firstOrNull { v -> purchases.any { it.sku == v.id } } != null) {
                    manager.maxRetries = 2
                    BillingManager.proUpgradeProducts + (BillingManager.subscriptionsV21 + BillingManager.subscriptionsV10)
                } else {
                    manager.maxRetries = 1
                    BillingManager.proUpgradeProducts + (BillingManager.subscriptionsV21 + BillingManager.subscriptionsV1)
                }
            } else {
                manager.maxRetries = 3
                BillingManager.proUpgradeProducts + BillingManager.newSubscriptions
            })
            val billingClient = manager.billingClient
            if (billingClient == null) {
                return@launch
            }
            if (billingClient.isReady) {
                // The flag is set before querying so another launch arriving while a query runs
                // skips it, and nothing is queried without a details listener.
                if (!manager.isConnecting.get() && manager.detailsListener != null) {
                    manager.isConnecting.set(true)
                    manager.queryProductDetails(manager.pendingActions, com.google.firebase.sessions.b_2(manager, 1))
                }
            } else {
                Log.w("billing", "service has not ready!")
            }
        }
    }

}
