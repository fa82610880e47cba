package app.billing3

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.adapter.BillingAndPermissionHandler
import app.billing2.DonateProduct
import app.billing2.PurchaseOrder
import app.billing2.PurchaseState
import app.billing2.SkuDetails
import app.util3.ObjectAdapter
import billing.ProductQueryCallback
import billing.SkuDetailsCollector
import billing.SkuDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welnedor.android.donate.vo.TimeUnit
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.BillingListener

/**
 * The Play purchase side of pro, subscriptions and time packets: the product catalogue, the
 * purchase queries, the server check of new orders and the listeners that hear about them.
 * One instance per process, created by AppHelper.getPlanCatalog.
 *
 * Nothing here marks the user pro by itself: orders come only from the billing client, and an
 * order that is not acknowledged yet is passed on only after the billing server confirmed it.
 */
class BillingManager(@JvmField val context: Context) {

    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The Play billing client; null until the first connection. */
    @JvmField var billingClient: BillingClient? = null

    @JvmField val callbacks = CopyOnWriteArrayList<ProductListener>()

    /** The manager's own purchase callback, which syncs the account and reloads the products. */
    @JvmField var detailsListener: PurchaseListener? = null

    /** The order the account is synced with (subscription first, else the pending one-time one). */
    @JvmField var lastPurchase: PurchaseOrder? = null

    /** Loaded product details by product id, for launching a purchase. */
    @JvmField val productCache = HashMap<String, DonateProduct>()

    /** Product details of the last query, published on the main thread (see b_2 kind 1). */
    @JvmField val purchasesLiveData = MutableLiveData<List<DonateProduct>>()

    /** The subscription state the billing server returned for the last confirmed order. */
    @JvmField val productsLiveData = MutableLiveData<PurchaseState?>()

    @JvmField val stateHolder = StateHolder()

    /** Products whose details are to be loaded next (set in PurchaseListener.onListsUpdated). */
    @JvmField val pendingActions = ArrayList<SkuDetails>()

    /**
     * Catalogue version of the account's subscriptions: 3 for newSubscriptions, 2 for
     * subscriptionsV10 buyers and 1 for the oldest ones (TableProActivity leaves out V20 for 3, V21 for the others).
     */
    @JvmField var maxRetries = 3

    @JvmField val isConnecting = AtomicBoolean(false)
    @JvmField val querying = AtomicBoolean(false)

    /** Product types whose purchase query has not answered yet. */
    @JvmField val pendingQueries: MutableSet<String> = HashSet()

    /** Purchases collected from the answered queries. */
    @JvmField val purchases = ArrayList<Any?>()

    /** Screens waiting for pro (PurchaseViewModel); they hear what the callbacks hear. */
    @JvmField val listeners = CopyOnWriteArrayList<BillingListener>()

    /** Product details by product id. */
    val productMap: Map<String, DonateProduct> get() = productCache

    /** The subscription state the billing server returned last, or null. */
    val purchaseState: PurchaseState? get() = productsLiveData.value

    init {
        detailsListener = PurchaseListener(this).also { callbacks.add(it) }
        callbacks.add(object : ProductListener {
            override fun onLoaded() {}
            override fun onItemsChanged(activeItems: List<PurchaseOrder>, inactiveItems: List<PurchaseOrder>) {
                for (l in listeners) l.onPurchasesUpdated(activeItems, inactiveItems)
            }
            override fun onListsUpdated(activeItems: List<PurchaseOrder>, inactiveItems: List<PurchaseOrder>) {
                for (l in listeners) l.onPurchasesQueried(activeItems, inactiveItems)
            }
            override fun onResult(purchaseOrder: PurchaseOrder) {
                for (l in listeners) l.onPurchaseSuccess()
            }
            override fun onCancelled() {}
            override fun error(errorMessage: String) {
                for (l in listeners) l.error(errorMessage)
            }
            override fun onConnected() {
                for (l in listeners) l.onBillingReady()
            }
        })
    }

    fun addListener(listener: BillingListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: BillingListener) {
        listeners.remove(listener)
    }

    fun connect() = startConnection()

    /** App start: binds the billing service and queries the owned purchases again. */
    fun refresh() {
        startConnection()
        queryPurchases()
    }

    /** Buys a product for a waiting screen; an auto-renewing current order is the one replaced. */
    fun launchPurchase(activity: Activity, product: DonateProduct, state: PurchaseState?) {
        val current = lastPurchase?.takeIf { it.autoRenewing && (state == null || state.sku == it.sku) }
        launchBillingFlow2(activity, product, current)
    }

    fun addCallback(listener: ProductListener) {
        if (!callbacks.contains(listener)) callbacks.add(listener)
    }

    fun removeCallback(listener: ProductListener) {
        callbacks.remove(listener)
    }

    /**
     * Binds the billing service. Every callback hears onConnected once it is ready, or the error
     * when the setup fails.
     */
    fun startConnection() {
        val client = billingClient ?: BillingClient.newBuilder(context)
            .setListener { result, list -> onPurchasesUpdated(result, list) }
            .build().also { billingClient = it }
        if (client.isReady) {
            for (cb in callbacks) cb.onConnected()
            return
        }
        if (!isConnecting.compareAndSet(false, true)) return
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isConnecting.set(false)
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    for (cb in callbacks) cb.onConnected()
                } else {
                    Log.w("billing", "billing setup failed: ${billingResult.responseCode}")
                    for (cb in callbacks) cb.error("billing unavailable")
                }
            }

            override fun onBillingServiceDisconnected() {
                isConnecting.set(false)
            }
        })
    }

    /** The outcome of a purchase flow: bought orders go out as an update, a cancel or error to the callbacks. */
    fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        when {
            result.responseCode == BillingResponseCode.OK && list != null -> deliverPurchases(list.map { toOrder(it) }, true)
            result.responseCode == BillingResponseCode.USER_CANCELED -> for (cb in callbacks) cb.onCancelled()
            else -> for (cb in callbacks) cb.error(result.debugMessage)
        }
    }

    /**
     * An order's index is the period of its product in the catalogue (months of a subscription,
     * minutes of a time packet, 0 for the one-time pro), as the pro page compares it with a
     * plan's time and PurchaseListener takes an in-app order of index 0 as the pro order.
     */
    private fun toOrder(p: Purchase) = PurchaseOrder(
        p.orderId, p.products[0], p.purchaseTime, p.purchaseToken, p.isAutoRenewing, p.isAcknowledged,
        p.purchaseState == Purchase.PurchaseState.PURCHASED, p.originalJson
    ).also { o -> o.index = allProducts.firstOrNull { it.id == o.sku }?.period ?: 0 }

    /**
     * Queries the owned subscriptions and one-time products. Each product type answers through a
     * BillingAndPermissionHandler, which delivers all of them when the last one is in. Without a
     * ready billing client every type answers at once with no purchases.
     */
    fun queryPurchases() {
        if (!querying.compareAndSet(false, true)) return
        synchronized(purchases) {
            purchases.clear()
            pendingQueries.clear()
            pendingQueries.addAll(PRODUCT_TYPES)
        }
        val client = billingClient
        val ready = client != null && client.isReady
        for (type in PRODUCT_TYPES) {
            val handler = BillingAndPermissionHandler(type, this)
            if (!ready) {
                handler.onPurchasesQueried(
                    BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "service not ready"),
                    ArrayList()
                )
            } else {
                client!!.queryPurchasesAsync(type) { result, list ->
                    handler.onPurchasesQueried(result, list.map { toOrder(it) }.toMutableList<Any?>())
                }
            }
        }
    }

    /**
     * Hands the queried or updated purchases to the callbacks. Orders already acknowledged go out
     * as they are; new ones are first confirmed by the billing server (VerificationLauncher) and
     * go out only if it accepts them.
     */
    fun deliverPurchases(list: List<*>, isUpdate: Boolean) {
        val orders = list.filterIsInstance<PurchaseOrder>().filter { it.purchased }
        val unconfirmed = orders.filter { !it.acknowledged }
        if (unconfirmed.isEmpty()) {
            dispatch(orders, isUpdate)
            return
        }
        scope.launch {
            VerificationLauncher(unconfirmed, null, this@BillingManager, null).launch()
            // back on the main thread, where Play Billing answers and the screens' listeners run
            withContext(Dispatchers.Main) { dispatch(orders.filter { it.acknowledged }, isUpdate) }
        }
    }

    /** A purchase flow's orders are also each callback's purchase result (the packet screen credits a packet). */
    private fun dispatch(orders: List<PurchaseOrder>, isUpdate: Boolean) {
        PurchaseDispatcher(this, orders, isUpdate).dispatch()
        if (isUpdate) {
            for (o in orders) for (cb in callbacks) cb.onResult(o)
        }
    }

    /**
     * Loads the details of the given products. The callback gets a List of DonateProduct on the
     * main thread; it is empty when the billing client is not ready.
     */
    fun queryProductDetails(skus: List<SkuDetails>, callback: (Any?) -> Any?) {
        val deliver = ProductQueryCallback(0, this) { result: Any? ->
            synchronized(productCache) {
                for (p in result as List<*>) {
                    if (p is DonateProduct) productCache[p.productId] = p
                }
            }
            callback(result)
        }
        val client = billingClient
        if (client == null || !client.isReady || skus.isEmpty()) {
            deliver(ArrayList<DonateProduct>())
            return
        }
        // One query per product type; the collector hands the merged list on after the last one.
        val byType = skus.groupBy { if (it.subscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP }
        val collector = SkuDetailsCollector(ArrayList(), AtomicInteger(byType.size), deliver)
        for ((type, list) in byType) {
            val listener = SkuDetailsListener(collector, ObjectAdapter(), list)
            client.queryProductDetailsAsync(type, list.map { it.id }) { result, details ->
                listener.onProductDetailsResponse(result, details)
            }
        }
    }

    /**
     * Starts the Play purchase of a product; oldPurchase is the subscription being replaced. With
     * no ready billing client nothing is bought and the callbacks hear that it failed.
     */
    fun launchBillingFlow2(activity: Activity, product: DonateProduct, oldPurchase: PurchaseOrder?) {
        val client = billingClient
        if (client == null || !client.isReady) {
            Log.w("billing", "launch ${product.productId} (replacing ${oldPurchase?.sku}): service not ready")
            for (cb in callbacks) cb.error("billing unavailable")
            return
        }
        // Bought or cancelled flows answer through onPurchasesUpdated; other failures end here.
        val result = client.launchBillingFlow(activity, product.productDetails)
        if (result.responseCode != BillingResponseCode.OK && result.responseCode != BillingResponseCode.USER_CANCELED) {
            for (cb in callbacks) cb.error(result.debugMessage)
        }
    }

    /** Keeps the server's answer about the current subscription. */
    inner class StateHolder {
        fun update(state: PurchaseState) {
            productsLiveData.postValue(state)
            for (l in listeners) l.onPurchaseStateChanged(state)
        }
    }

    companion object {
        @JvmField val PRODUCT_TYPES = listOf("subs", "inapp")

        @JvmStatic @Volatile var instance: BillingManager? = null

        private fun subs(version: String) = listOf(
            SkuDetails("pro_sub_month_$version", 1, TimeUnit.MONTH, true, false, false, false),
            SkuDetails("pro_sub_season_$version", 3, TimeUnit.MONTH, true, false, false, false),
            SkuDetails("pro_sub_year_$version", 12, TimeUnit.YEAR, true, false, true, true),
        )

        @JvmField val subscriptionsV1 = subs("v1")
        @JvmField val subscriptionsV10 = subs("v10")
        @JvmField val subscriptionsV20 = subs("v20")
        @JvmField val subscriptionsV21 = subs("v21")

        /** The subscriptions sold to new buyers. */
        @JvmField val newSubscriptions = subscriptionsV21

        @JvmField val monthlySubscriptionV21 = subscriptionsV21[0]

        @JvmField val allSubscriptions = subscriptionsV1 + subscriptionsV10 + subscriptionsV20 + subscriptionsV21

        /** One-time pro purchase. */
        @JvmField val proUpgradeProducts = listOf(
            SkuDetails("pro_lifetime", 0, TimeUnit.YEAR, false, false, false, false),
        )

        /** Time packets for online transcription, period in minutes. */
        @JvmField val packetProducts = listOf(
            SkuDetails("stt_packet_30", 30, TimeUnit.MINUTE, false, true, false, false),
            SkuDetails("stt_packet_150", 150, TimeUnit.MINUTE, false, true, true, false),
            SkuDetails("stt_packet_600", 600, TimeUnit.MINUTE, false, true, false, false),
        )

        @JvmField val allProducts = allSubscriptions + proUpgradeProducts + packetProducts

        @JvmField val products = allProducts
    }
}
