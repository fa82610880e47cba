/*
 * Holds billing state for a purchase screen. On creation it registers as a listener on the
 * BillingManager, connects, and copies the current purchase state. Runnables queued with
 * addPendingTask run after a purchase succeeds, or whenever purchases are updated or queried with
 * a non-empty list. They stay queued afterwards, so they can run more than once, until onCleared
 * unregisters the listener and drops the queue.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.solvavan.superrecorder.App
import app.audio4.EventLogger as StatsReporter
import app.support.AppHelper as BillingProvider
import purchase.BillingListener
import app.billing3.BillingManager
import app.billing2.DonateProduct as Product
import app.billing2.PurchaseState

class PurchaseViewModel : ViewModel(), BillingListener {
    val billing: BillingManager = BillingProvider.getPlanCatalog(App.appContext)
    val pendingTasks = ArrayList<Runnable>()
    /**
     * Refreshed from billing on creation and on each update or query, then passed to
     * launchPurchase.
     */
    var purchaseState: PurchaseState?

    init {
        billing.addListener(this)
        billing.connect()
        purchaseState = billing.purchaseState
    }

    /**
     * Does nothing when activity is null. The analytics source joins source and placement, e.g.
     * home and banner give home_banner, and a null source appears as null.
     */
    fun launchPurchase(source: String?, placement: String, activity: FragmentActivity?, product: Product) {
        activity?.run {
            billing.launchPurchase(this, product, purchaseState)

            StatsReporter.getInstance().logSubscriptionPurchase(
                -1,
                product.productId,
                "${source}_$placement",
                "\u8ba2\u9605_\u8ba2\u9605\u6309\u94ae"
            )
        }
    }

    fun findPurchasableProduct(): Product? {
        // Takes the first subscription entry in the static list and looks up its id in this
        // manager's product map. Returns null if no entry is a subscription or the id has no
        // product.
        val entry = BillingManager.newSubscriptions.firstOrNull { it.subscription }
        return if (entry != null) billing.productMap[entry.id] else null
    }

    override fun onPurchaseSuccess() {
        for (task in pendingTasks) {
            task.run()
        }
    }

    override fun onPurchaseStateChanged(state: PurchaseState?) {}

    override fun error(s: String?) {}

    override fun onBillingReady() {}

    public override fun onCleared() {
        billing.removeListener(this)
        pendingTasks.clear()
    }

    /**
     * A task already in the list, compared by equals, is skipped, so each trigger runs it only
     * once.
     */
    fun addPendingTask(task: Runnable) {
        if (!pendingTasks.contains(task))
            pendingTasks.add(task)
    }

    override fun onPurchasesUpdated(
        purchases: List<*>,
        inappPurchases: List<*>
    ) {
        purchaseState = billing.purchaseState
        if (purchases.isNotEmpty()) {
            for (task in pendingTasks) {
                task.run()
            }
        }
    }

    override fun onPurchasesQueried(
        purchases: List<*>,
        inappPurchases: List<*>
    ) {
        purchaseState = billing.purchaseState
        if (purchases.isNotEmpty()) {
            for (task in pendingTasks) {
                task.run()
            }
        }
    }
}
