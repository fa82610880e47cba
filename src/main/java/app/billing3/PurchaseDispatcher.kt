/*
 * Splits a purchase list into subscription and other orders by matching each sku against
 * BillingManager.allSubscriptions. It then hands both lists to every callback registered on the
 * manager, choosing the update callback or the full-list callback by isUpdate.
 */
package app.billing3

import app.billing2.PurchaseOrder

/**
 * 发布订阅信息<br/>
 * 回调购买消息回调队列<br/><br/>
 */
class PurchaseDispatcher(
    private val manager: BillingManager,
    private val purchases: List<PurchaseOrder>,
    private val isUpdate: Boolean) {

    fun dispatch() {
        // Copied to an array so callbacks added or removed during dispatch do not disturb the
        // loop.
        val callbacks = manager.callbacks.toTypedArray()
        val (productSubscriptions, productOtherThanSubscription) = run {
            val subscriptions = ArrayList<PurchaseOrder>() // 收藏的订阅信息
            val others = ArrayList<PurchaseOrder>()     // 收藏的个人买断项目。

            for (v in purchases) {
                if (BillingManager.allSubscriptions.any { it.id == v.sku }) {
                    subscriptions.add(v)
                } else {
                    others.add(v)
                }
            }

            Pair(subscriptions, others)
        }

        for (cb in callbacks) {
            if (isUpdate) {
                cb.onItemsChanged(productSubscriptions, productOtherThanSubscription)
            } else {
                cb.onListsUpdated(productSubscriptions, productOtherThanSubscription)
            }
        }
    }
}
