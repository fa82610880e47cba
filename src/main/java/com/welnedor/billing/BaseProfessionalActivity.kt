/*
 * Runs the pro subscription screen. Subclasses supply the layout, the action buttons and the offer
 * choice, and this base connects to the billing manager, tracks the purchase the user already
 * holds, and rewrites the buttons and description to match it. onCreate builds the feature rows,
 * initializes views, connects billing and registers this activity as callback and observer.
 * Purchase updates arrive through onItemsChanged, onListsUpdated and updateCurrentPurchase, and
 * they lead into refreshOffers and updateButtons. Analytics flows keyed "subscription:<source>"
 * and "subscription_restore:<source>" are opened on page entry or restore and closed when the
 * billing results come back.
 */
package com.welnedor.billing

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m4
import androidx.appcompat.widget.n4_2
import androidx.media3.ui.k_2
import androidx.media3.ui.l_2
import com.applovin.impl.mediation.debugger.ui.testmode.b_2
import com.bytedance.sdk.openadsdk.activity.single.a_2
import com.ironsource.adqualitysdk.sdk.R
import com.welnedor.android.donate.widget.ProAnimView
import com.solvavan.superrecorder.activity.BaseActivity
import android.content.Intent
import app.billing2.PurchaseOrder
import app.billing2.DonateProduct
import app.billing3.ProductSection
import app.billing3.BillingManager
import app.billing3.ColumnHeader
import app.billing3.ProductClickListener
import app.billing3.DialogShowListener
import app.billing3.DialogDismissListener
import app.billing3.RestoreDialogClickListener
import app.billing3.ProductListener
import app.billing3.ActivityDismissClickListener
import app.billing3.ActivityDataHandler
import app.billing3.BannerController
import androidx.appcompat.app.AlertDialog as AppDialog
import app.support.AppHelper.Companion.getPlanCatalog
import app.ui.ClickRouter
import app.ui.ClickHandler
import app.renderer.ShowPurchaseTask
import app.audio4.EventLogger
import app.audio4.PurchaseFlowFactory
import app.audio4.FlowRequestFactory
import app.core2.OnlineSttManager
import app.recorder.source.AudioRecordingManager
import app.dialog.CustomAlertDialogBuilder
import app.analytics.BqGateway
import app.analytics.BqSourceContext
import app.analytics.BqFlowContext
import dispatch.TaskRunnable
import runner.DelayedRunnable
import kotlin.jvm.internal.i_2

@SuppressLint("SetTextI18n")
abstract class BaseProfessionalActivity : BaseActivity(), ProductListener {

    /**
     * Purchase the user already holds, or null for none. Per the comments below, index 0 marks the
     * one-time pro order. Whether this is null decides the back-press behaviour, the menu items
     * and the button states.
     */
    var currentPurchase: PurchaseOrder? = null

    /**
     * Read only by showPurchaseDialog. A null list, or one without a hottest trial product, makes
     * back press simply finish.
     */
    @JvmField var productDetails: ArrayList<DonateProduct>? = null
    /**
     * Must be assigned before setOffers gets an empty list or refreshOffers runs with a purchase,
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var offerList: ArrayList<ProductSection>

    /**
     * Assigned by setOffers. While null, refreshOffers returns early and selectOffer throws on the
     * non-null assertion.
     */
    var selectedOffers: List<ProductSection>? = null
    var selectedOffer: ProductSection? = null

    lateinit var billingManager: BillingManager

    lateinit var offerItems: ArrayList<ColumnHeader>
    /**
     * Maps an offer index to the views that mark that offer as selected. It must be non-null
     * before selectOffer runs.
     */
    @JvmField var viewGroups: HashMap<Int, ArrayList<View>>? = null
    /**
     * -1 means no offer is highlighted. setOffers resets it to -1 so the following selectOffer
     * call is never skipped by its same-index check.
     */
    var selectedIndex: Int = -1

    lateinit var loadingHelper: BannerController
    lateinit var toolbar: Toolbar
    lateinit var actionButtons: Array<Button>
    lateinit var descriptionText: TextView

    /**
     * onCreate overwrites this with the "version_index" extra, which defaults to -1, so analytics
     * can report "v-1" rather than this default.
     */
    var versionIndex: Int = DEFAULT_VERSION_INDEX
    @JvmField var pageVersion: Int = 0

    var animView: ProAnimView? = null
    var dialogAnimView: ProAnimView? = null

    /**
     * True from the end of onCreate until onDestroy. updateCurrentPurchase refreshes the UI only
     * while it is set.
     */
    var resumed = false
    @JvmField var promoView: View? = null

    var hasPurchase = false

    var fromSource: String? = null

    /**
     * Holds the scriptInfo of the last purchaseSku call. Purchase analytics use it, after
     * sanitizeKey, as the action key.
     */
    var selectedSku = ""

    /**
     * Uptime when restore was tapped. 0 makes onListsUpdated report a duration of 0.0 seconds.
     */
    var restoreStartTime: Long = 0L
    /**
     * Set when restore is requested and cleared by the next onListsUpdated, so only one restore
     * result gets logged per request.
     */
    var restoreRequested: Boolean = false

    /**
     * When 1, the back-press dialog uses white disclaimer text and the bg_tool_tab2 button
     * background.
     */
    var themeMode = 0

    // Pro 订阅页归类到 subscription / pro
    final override fun getScreenCategory(): String = "subscription"
    final override fun getScreenName(): String = "pro"

    final override fun allowsEnterTransition(): Boolean {
        return false
    }

    /**
     * Back never goes to super. showPurchaseDialog either finishes the activity itself or shows
     * the trial offer dialog.
     */
    final override fun onBackPressed() {
        showPurchaseDialog()
    }

    @SuppressLint("InflateParams")
    fun showPurchaseDialog() {
        // A user with a purchase leaves at once and is never shown the offer.
        if (currentPurchase != null) {
            finish()
            return
        }
        // Takes the first product in list order that is both hottest and withFreeTrial.
        val product = productDetails?.firstOrNull { it.hottest && it.withFreeTrial }
        if (product == null) {
            finish()
            return
        }
        val layout = LayoutInflater.from(this).inflate(R.layout.dialog_pro_purchase, null)
        val dialog = AppDialog.Builder(this)
            .setView(layout)
            .setCancelable(false)
            .create()
        // Clears the window background so only the inflated layout's own background is visible.
        dialog.window!!.decorView.background = null
        val closeButton: View = layout.findViewById(R.id.button_close)
        closeButton.setOnClickListener(ActivityDismissClickListener(this, dialog))
        val title: TextView = layout.findViewById(R.id.tv_title)
        title.text = getPlanLabel(product)
        val buyButton: TextView = layout.findViewById(R.id.button_buy)
        buyButton.setOnClickListener(ProductClickListener(this, 0, dialog, product))
        val disclaimerText: TextView = layout.findViewById(R.id.tv_disclaimer)
        val disclaimerTextTwo: TextView = layout.findViewById(R.id.tv_disclaimer_two)
        // withFreeTrial is already guaranteed by the filter above, but hasFreeTrial can still be
        // false. In that case the disclaimer and button text switch to the no-trial wording.
        val trialEnabled = product.hasFreeTrial()
        if (!trialEnabled) {
            disclaimerText.setText(R.string.select_one)
            disclaimerTextTwo.setText(R.string.subscribe)
            buyButton.setText(R.string._continue)
        }
        dialogAnimView = layout.findViewById(R.id.iv_pro_anim)
        dialog.setOnShowListener(DialogShowListener(this))
        dialog.setOnDismissListener(DialogDismissListener(this))

        if (themeMode == 1) {
            disclaimerText.setTextColor(resources.getColor(R.color.white))
            buyButton.setBackgroundResource(R.drawable.bg_tool_tab2)
        }
        dialog.show()
    }

    /**
     * If the selected offer's product time equals the held purchase's index, returns the
     * purchase's own sku. For example, time 12 with index 12 gives currentPurchase.sku. Otherwise
     * it returns the catalog productId. Returns null when no offer is selected.
     */
    fun getCurrentSku(): String? {
        val p = selectedOffer ?: return null
        return if (currentPurchase != null && p.product.time == currentPurchase!!.index) {
            currentPurchase!!.sku
        } else {
            p.product.productId
        }
    }

    abstract fun getLayoutResId(): Int
    abstract fun onPrepareUi()
    abstract fun findActionButtons(): Array<Button>
    abstract fun onLoadFinished()
    abstract fun buildOffers(products: ArrayList<ProductSection>): ArrayList<ProductSection>
    abstract fun findOfferIndex(list: List<ProductSection>): Int

    /**
     * Must run before anything touches actionButtons, descriptionText or loadingHelper. onCreate
     * calls it before setButtonsEnabled.
     */
    open fun initViews() {
        loadingHelper = BannerController(this, m4(this, 13), n4_2(this, 13))
        actionButtons = findActionButtons()
        descriptionText = findViewById(R.id.tv_description)
        descriptionText.movementMethod = ScrollingMovementMethod.getInstance()

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(k_2(this, 3))
        title = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        fromSource = intent.getStringExtra("from")
        // A missing extra yields -1, not DEFAULT_VERSION_INDEX.
        versionIndex = intent.getIntExtra("version_index", -1)
        // 11 is only the initial capacity. With both optional rows the list holds 16 entries and
        // grows as needed.
        offerItems = ArrayList(11)

        // prepare the items
        offerItems.add(ColumnHeader(0, R.drawable.ic_unlimited_recording, R.string.unlimited_recording))
        offerItems.add(ColumnHeader(1, R.drawable.ic_transcription, R.string.unlimited_transcription))
        offerItems.add(ColumnHeader(2, R.drawable.ic_translate, R.string.sentence_translation))
        offerItems.add(ColumnHeader(3, R.drawable.ic_bluetooth_speaker, R.string.smart_control))

        // Android 10+
        if (Build.VERSION.SDK_INT >= 29) {
            offerItems.add(ColumnHeader(4, R.drawable.ic_pro_call_recording, R.string.call_recording))
        }

        val audioRecorder = AudioRecordingManager.getInstance()
        // The group recording row, id 15, appears only when getMode(6) is non-null. It sits before
        // id 5, so row order does not follow the ids.
        if (audioRecorder.audioBuffer.getMode(6) != null) {
            offerItems.add(ColumnHeader(15, R.drawable.ic_group_record, R.string.group_record))
        }

        offerItems.add(ColumnHeader(5, R.drawable.ic_audio_in, R.string.audio_in))
        offerItems.add(
            ColumnHeader(
                6,
                R.drawable.ic_mp4,
                R.string.video_to_audio
            )
        )
        offerItems.add(
            ColumnHeader(
                7,
                R.drawable.ic_sound_converter,
                R.string.sound_converter
            )
        )
        offerItems.add(
            ColumnHeader(
                8,
                R.drawable.ic_no_ads,
                R.string.ad_free
            )
        )
        offerItems.add(ColumnHeader(9, R.drawable.ic_rounded_corner, R.string.rounded_corner))
        offerItems.add(
            ColumnHeader(
                10,
                R.drawable.ic_add_photo,
                R.string.picture_splice
            )
        )
        offerItems.add(
            ColumnHeader(
                11,
                R.drawable.ic_normalize,
                R.string.gain_enhancement
            )
        )
        offerItems.add(ColumnHeader(12, R.drawable.ic_backup, R.string.backup))
        offerItems.add(ColumnHeader(13, R.drawable.ic_support, R.string.priority_support))
        offerItems.add(ColumnHeader(14, R.drawable.ic_fully_supported, R.string.multi_platform_support))

        initViews()

        pageVersion = androidx.localbroadcastmanager.content.b_2.b()
            .d("pro_product_version")

        // Buttons start disabled and invisible. updateButtons makes them visible, and
        // setLoadingAnimation(true) enables them.
        setButtonsEnabled(false)

        actionButtons.forEach { it.visibility = View.INVISIBLE }

        // reads the shared product list before the manager is obtained
        BillingManager.packetProducts
        billingManager = getPlanCatalog(this)
        // Reads the manager's cached last purchase before connecting, so the first button state
        // can reflect it before any query result.
        currentPurchase = billingManager.lastPurchase
        billingManager.startConnection()
        // The callback is registered before queryPurchases, so results from that query reach
        // onItemsChanged and onListsUpdated. onDestroy removes it again.
        billingManager.addCallback(this)
        billingManager.queryPurchases()

        val liveData = billingManager.purchasesLiveData
        // The observer is bound to this activity's lifecycle, so it stops with the activity.
        liveData.observe(this, ActivityDataHandler(this, 0))

        // Set only after the initial currentPurchase is in place. From here on,
        // updateCurrentPurchase triggers a full refresh.
        resumed = true
        checkPromoCode()

        loadingHelper.showBannerWithTimeout()

        // page-enter analytics on the subscription flow
        val source = fromSource
        BqGateway.logScreenView(
            "subscription", "pro",
            BqGateway.bundleOf("page_version", "v$versionIndex"),
            source
        )
        // Opens or reuses the purchase flow for this source. onItemsChanged completes it and
        // removes it from flowEntries.
        BqGateway.logFlowStep(
            BqGateway.getOrCreateFlow("subscription:${source ?: "_"}",
                { PurchaseFlowFactory(source, versionIndex).invoke() as BqFlowContext }),
            "enter_page", "pro"
        )
    }

    // - - - - - - - - - - - - - - ProductListener - - - - - - - - - - - - -

    final override fun onLoaded() {
    }

    /**
     * These ProductListener callbacks are final and empty, so subclasses cannot react to them.
     * Only onItemsChanged and onListsUpdated act on billing data here.
     */
    final override fun error(message: String) {
    }

    final override fun onCancelled() {
    }

    final override fun onConnected() {
    }

    final override fun onResult(order: PurchaseOrder) {
    }

    companion object {
        const val DEFAULT_VERSION_INDEX = 0

        @JvmStatic
        fun getPlanLabel(product: DonateProduct): String {
            val price = product.price

            val strId = if (product.withFreeTrial && product.hasFreeTrial()) {
                when (product.time) {
                    12 -> R.string.a_year_with_free_trial_full
                    3 -> R.string.a_season_with_free_trial_full
                    else -> R.string.a_month_with_free_trial_full
                }
            } else {
                when (product.time) {
                    12 -> R.string.a_year_payment_full_date
                    3 -> R.string.a_season_payment_full_date
                    else -> R.string.a_month_payment_full_date
                }
            }

            return i_2.z(strId, price)
        }
    }

    /**
     * Takes the new purchase from list1 when it is non-empty, otherwise from list. It then logs
     * one success event per flow key within 30 seconds and schedules a UI refresh.
     */
    override fun onItemsChanged(
        list: List<PurchaseOrder>,
        list1: List<PurchaseOrder>
    ) {
        // result or restore
        if (list.isEmpty() && list1.isEmpty()) return
        if (list1.isNotEmpty()) {
            // Only an index-0 order is taken from list1. If list1 holds none, currentPurchase
            // keeps its previous value.
            val pending = list1.firstOrNull { it.index == 0 }
            if (pending != null) {
                currentPurchase = pending
            }
        } else {
            // Reached only when list1 is empty, and list is then non-empty because of the early
            // return above.
            currentPurchase = list[0]
        }
        currentPurchase?.let {
            val sku = it.sku
            val source = fromSource
            val propose = selectedSku

            // purchase analytics on subscription_purchase_flow
            run {
                // 计算 days_since_install，失败时为 -1
                val days: Int = try {
                    val pm = applicationContext.packageManager
                    val info = pm.getPackageInfo(applicationContext.packageName, 0)
                    ((System.currentTimeMillis() - info.firstInstallTime) / (1000L * 60L * 60L * 24L)).toInt()
                } catch (_: Exception) {
                    -1
                }
                val flowKey = "subscription:${source ?: "_"}"
                // Uptime is used for the dedup windows, so wall-clock changes do not affect them.
                val now = SystemClock.uptimeMillis()
                // 1) 清除超过 60s 的记录
                val it4 = EventLogger.getInstance().holder.entries.iterator()
                while (it4.hasNext()) {
                    // Drops dedup stamps older than 60 seconds for every key, so the holder does
                    // not keep growing.
                    if (now - it4.next().value > 60_000L) it4.remove()
                }
                // 2) 30s 去重
                val last2 = EventLogger.getInstance().holder[flowKey]
                // Dedup: with a stamp at 10 s, a result at 25 s is skipped, while one at 45 s is
                // logged. A key with no stamp always logs.
                if (last2 == null || now - last2 >= 30_000L) {
                    // 3) 取 fl 与未完成的 attempt
                    val fl = BqGateway.getFlow(flowKey)
                    var fa = BqGateway.takeAttempt(flowKey)
                    // Happens when the flow was never opened or was already closed. The whole
                    // purchase is then logged as one completed action.
                    if (fl == null) {
                        // no open flow: log the whole flow in one event
                        val sanitized = EventLogger.sanitizeKey(propose)
                        val src = BqSourceContext.sourceFor(source, "subscription_purchase")
                        BqGateway.logFlowAction(
                            "subscription", "subscription_purchase_flow", "subscription_purchase", "pro",
                            source, sanitized, src,
                            "success", null, null, null, null,
                            BqGateway.bundleOf(
                                "days_since_install", days,
                                "sku_id", sku,
                                "product_id", sku,
                                "page_version", "v$versionIndex"
                            ),
                            "complete"
                        )
                    } else {
                        // Happens when there is a flow but no attempt was stored. An attempt
                        // marked synthesized is created so the result has an action to attach to.
                        if (fa == null) {
                            // no submitted attempt: synthesize one before the result
                            val sanitized = EventLogger.sanitizeKey(propose)
                            fa = BqGateway.submitAction(
                                fl, "subscription_purchase", "pro", sanitized,
                                BqGateway.bundleOf(
                                    "sku_id", sku,
                                    "product_id", sku,
                                    "page_version", "v$versionIndex",
                                    "synthesized", true
                                )
                            )
                        }
                        BqGateway.logActionResult(
                            fl, fa, "pro", "success", null, null, null, null,
                            BqGateway.bundleOf(
                                "days_since_install", days,
                                "sku_id", sku,
                                "product_id", sku,
                                "page_version", "v$versionIndex"
                            ))
                        BqGateway.logFlowStep(fl, "complete", "pro")
                        // Removing the flow means the next page entry creates a fresh one.
                        BqGateway.flowEntries.remove(flowKey)
                    }
                    // The stamp is recorded after either branch, which starts the 30-second window
                    // for this key.
                    EventLogger.getInstance().holder[flowKey] = now
                }
            }
        }

        // refresh lists
        runOnUiThread(DelayedRunnable(this, 18))
    }

    /**
     * Closes a pending restore flow, then routes the lists to the UI. An index-0 order in list1
     * takes precedence over list.
     */
    final override fun onListsUpdated(
        list: List<PurchaseOrder>,
        list1: List<PurchaseOrder>
    ) {
        // restore
        if (restoreRequested) {
            restoreRequested = false
            val count = list.size + list1.size
            // Duration in seconds as a double, for example 2500 ms gives 2.5.
            val duration = if (restoreStartTime > 0L) (SystemClock.uptimeMillis() - restoreStartTime) / 1000.0 else 0.0
            val source = fromSource
            // The restore counts as a success if either list holds any order, and the count adds
            // both sizes.
            val success = count > 0

            // restore analytics: close the open restore flow
            val flowKey = "subscription_restore:${source ?: "_"}"
            val fl = BqGateway.getFlow(flowKey)
            val fa = BqGateway.takeAttempt(flowKey)
            if (fl != null) {
                BqGateway.logActionResult(
                    fl, fa, "pro",
                    if (success) "success" else "fail",
                    if (success) null else "billing",
                    if (success) null else "no_purchase",
                    duration, null,
                    BqGateway.bundleOf("restored_count", count)
                )
                // A failed restore ends the flow as "blocked" and a successful one as "complete".
                // Either way the key is removed so the next restore opens a new flow.
                BqGateway.logFlowStep(fl, if (success) "complete" else "blocked", "pro")
                BqGateway.flowEntries.remove(flowKey)
            }
        }

        // pending
        val order = list1.firstOrNull { it.index == 0 }
        // An in-app order of index 0 (the one-time pro; see BillingManager.toOrder) takes priority. Otherwise the task runs only when list has
        // orders.
        if (order == null) {
            if (list.isNotEmpty()) {
                runOnUiThread(TaskRunnable(8, this, list))
            }
        } else {
            runOnUiThread(ShowPurchaseTask(13, this, order))
        }
    }

    /**
     * Synchronized on the activity, so concurrent callers run one at a time.
     */
    @Synchronized
    fun refreshOffers() {
        val list = selectedOffers ?: return
        // If several offers are flagged selected, the last one wins. If none is flagged, the
        // previous selectedOffer is kept.
        list.forEach {
            if (it.product.selected) {
                selectedOffer = it
            }
        }
        var currentProduct: DonateProduct? = null
        if (currentPurchase != null) {
            // Finds the catalog product whose productId equals the held sku. If none matches,
            // currentProduct stays null and updateButtons treats the purchase as not in the
            // catalog.
            offerList.forEach {
                if (currentPurchase!!.sku == it.product.productId) {
                    currentProduct = it.product
                }
            }
        }
        val section = selectedOffer ?: return
        updateButtons(section.product, currentProduct)
        onSectionSelected(section)
    }

    open fun onSectionSelected(section: ProductSection) {
    }

    /**
     * Picks one of five states. An index-0 purchase shows "handling". A purchase not in the
     * catalog shows the held state. No purchase gives a first-buy prompt. A longer plan with a
     * different id offers a switch. Everything else gets buy-now or the held state.
     */
    fun updateButtons(product: DonateProduct, current: DonateProduct?) {
        actionButtons.forEach { it.visibility = View.VISIBLE }
        // Index 0 is the one-time pro order: nothing to switch to, buttons are disabled and the text reads "handling".
        if (currentPurchase?.index == 0) {
            // pending view
            setLoadingAnimation(false)
            setButtonsText(R.string.handling)
            descriptionText.text = ""
        } else if (current == null) {
            // The user holds a purchase, but its sku matched no offer in offerList.
            if (currentPurchase != null) {
                showPendingState(null)
            } else {
                // first buy
                promoView?.visibility = View.GONE
                // time 0 marks a one-time product, which gets the buy-now wording instead of a
                // trial prompt.
                if (product.time == 0) {
                    // onetime
                    setLoadingAnimation(true)
                    setButtonsText(R.string.label_buy_now)
                    descriptionText.setText(R.string.prompt_buy_ads)
                } else {
                    setLoadingAnimation(true)
                    val trialEnabled = product.withFreeTrial && product.hasFreeTrial()
                    if (trialEnabled) {
                        setButtonsText(R.string.try_it_now)
                        descriptionText.setText(R.string.prompt_start_free)
                    } else {
                        setButtonsText(R.string._continue)
                        descriptionText.setText(R.string.prompt_upgrade_anytime)
                    }
                }
                setButtonsClickListener(ClickRouter(this, 2))
            }
        } else if (
            product.productId != current.productId &&
            product.time != current.time
        ) {
            // Only longer plans get the switch button. For example, current 3 and selected 12
            // switches, while current 12 and selected 3 shows the held state.
            if (current.time < product.time) {
                // switch to the selected plan
                setLoadingAnimation(true)
                setButtonsText(R.string.switch_now)
                if (product.withFreeTrial && product.hasFreeTrial()) {
                    descriptionText.setText(R.string.prompt_start_free)
                } else {
                    descriptionText.setText(R.string.prompt_upgrade_anytime)
                }
                setButtonsClickListener(a_2(this, 4))
                // Returns early so the held-state call below does not overwrite the switch texts.
                return
            }
            showPendingState(current)
        } else {
            // Covers the same plan or the same length. An auto-renewing purchase shows the held
            // state, and otherwise the buttons offer buy-now.
            if (currentPurchase != null && currentPurchase!!.autoRenewing) {
                showPendingState(current)
            } else {
                setLoadingAnimation(true)
                setButtonsText(R.string.buy_now)
                descriptionText.setText(R.string.free_trial_started)
            }
            setButtonsClickListener(ClickHandler(this, 3))
        }
    }

    /**
     * Launches billing for the cached product details of sku. A cache miss skips the launch but
     * still logs the purchase event. Exceptions from the launch or the logging are printed and
     * swallowed.
     */
    fun purchaseSku(sku: String, scriptInfo: String) {
        selectedSku = scriptInfo
        // The held purchase is passed to the launch only while it auto-renews, otherwise null.
        val purchaseInfo = if (currentPurchase != null && currentPurchase!!.autoRenewing) {
            currentPurchase
        } else {
            null
        }
        try {
            val productDetails = billingManager.productCache[sku]
            if (productDetails != null) {
                billingManager.launchBillingFlow2(this, productDetails, purchaseInfo)
            }
            // log purchase
            val source = fromSource
            EventLogger.getInstance().logSubscriptionPurchase(versionIndex, sku, source, scriptInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Records only whether a purchase was held at tap time, not whether this purchase
        // succeeded.
        hasPurchase = currentPurchase != null
    }

    fun setButtonsEnabled(enabled: Boolean) {
        actionButtons.forEach { it.isEnabled = enabled }
    }

    fun setButtonsClickListener(listener: View.OnClickListener) {
        actionButtons.forEach { it.setOnClickListener(listener) }
    }

    fun setButtonsText(resId: Int) {
        actionButtons.forEach { it.setText(resId) }
    }

    /**
     * Disables the buttons through setLoadingAnimation(false). A null current product, or one with
     * withFreeTrial, gets the start-free prompt.
     */
    fun showPendingState(current: DonateProduct?) {
        setLoadingAnimation(false)
        setButtonsText(R.string.hold_subscription)
        if (current == null || current.withFreeTrial) {
            descriptionText.setText(R.string.prompt_start_free)
        } else {
            descriptionText.setText(R.string.prompt_upgrade_anytime)
        }
    }

    /**
     * Also toggles the buttons: true enables them and runs the pulse, false disables them and
     * stops the view.
     */
    open fun setLoadingAnimation(animate: Boolean) {
        if (animate) {
            setButtonsEnabled(true)
            // The animation view is looked up once and cached.
            val animView = animView ?: run {
                val view = findViewById<ProAnimView>(R.id.iv_pro_anim)
                this.animView = view
                view
            }
            val animator = animView.pulseAnimator!!
            // Starts the animation if it has never started, and resumes it if it is paused. A
            // running animator is left alone.
            if (!animator.isStarted) {
                animView.start()
            } else {
                if (animator.isPaused) {
                    animator.resume()
                }
            }
        } else {
            setButtonsEnabled(false)
            animView?.stop(
            )

        }
    }

    fun setViewGroupSelected(group: Int, selected: Boolean) {
        // Groups with no entry are ignored, but a null viewGroups map throws.
        val list = viewGroups!![group] ?: return
        list.forEach { it.isSelected = selected }
    }

    /**
     * Flags exactly the offers whose index matches as selected and clears all others. It then
     * moves the highlight from the previous group to the new one. Calling it with the current
     * index does nothing.
     */
    fun selectOffer(index: Int) {
        if (selectedIndex == index) return
        selectedOffers!!.forEach {
            if (it.index == index) {
                it.product.selected = true
                selectedOffer = it
            } else {
                it.product.selected = false
            }
        }
        if (selectedIndex != -1) {
            setViewGroupSelected(selectedIndex, false)
        }
        setViewGroupSelected(index, true)
        selectedIndex = index
    }

    @JvmField val callback = b_2(this, 4)

    /**
     * An empty list gets offerList[0] added in place, so offerList must hold at least one offer.
     * The subclass's findOfferIndex chooses what is highlighted, and refreshOffers then updates
     * the buttons.
     */
    fun setOffers(list: MutableList<ProductSection>) {
        if (list.isEmpty()) {
            list.add(offerList[0])
        }

        selectedOffers = list
        selectedIndex = -1
        val index = findOfferIndex(list)
        selectOffer(index)
        refreshOffers()
    }

    /**
     * Before onCreate finishes, or after onDestroy, only the field is stored. The UI, promo view
     * and menu are not updated.
     */
    fun updateCurrentPurchase(purchase: PurchaseOrder?) {
        this.currentPurchase = purchase
        if (resumed) {
            refreshOffers()
            checkPromoCode()
            invalidateOptionsMenu()
        }
    }

    /**
     * Inflates the promo stub once, the first time an orderId exists, and wires its apply button.
     * Without an orderId an existing promo view is hidden.
     */
    open fun checkPromoCode() {
        val code = OnlineSttManager.getInstance().orderId
        if (code != null) {
            if (promoView == null) {
                // Returns quietly when the layout has no promo_holder stub.
                val stub = findViewById<ViewStub>(R.id.promo_holder) ?: return
                promoView = stub.inflate()
                promoView!!.findViewById<View>(R.id.bt_apply)
                    .setOnClickListener(l_2(this, 6))
            }
        } else {
            if (promoView != null) {
                promoView!!.visibility = View.GONE
            }
        }
    }

    final override fun onDestroy() {
        // Cleared first so late updateCurrentPurchase calls no longer refresh views.
        resumed = false
        super.onDestroy()
        billingManager.removeCallback(this)
        // Cancels the pending hide so it cannot run after destruction.
        loadingHelper.handler.removeCallbacks(loadingHelper.hideRunnable)
        animView?.stop(
        )

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_pro, menu)

        // Relies on menu_pro having at least two items. The first is shown only without a
        // purchase. The second is shown only for a held purchase whose index is not 0.
        val menuItem1 = menu.getItem(0)
        val menuItem2 = menu.getItem(1)
        if (currentPurchase == null) {
            // no purchase
            menuItem1.isVisible = true
            menuItem2.isVisible = false
        } else {
            // has purchased
            menuItem1.isVisible = false
            // Manage stays hidden for the one-time pro order (index 0): no subscription to manage.
            menuItem2.isVisible = currentPurchase!!.index != 0
        }
        return true
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Restore opens or reuses the restore flow, stores a query attempt, stamps the start time
        // and re-queries purchases. onListsUpdated then logs the outcome using that attempt and
        // time.
        if (id == R.id.action_restore) {
            // restore analytics: open the restore flow and record the query attempt
            run {
                val source = fromSource
                val flowKey = "subscription_restore:${source ?: "_"}"
                val flow = BqGateway.getOrCreateFlow(flowKey) { FlowRequestFactory(source, 0).invoke() as BqFlowContext }
                val attempt = BqGateway.submitAction(flow, "restore_purchase", "pro", "restore_query", null)
                BqGateway.putAttempt(flowKey, attempt)
            }
            restoreStartTime = SystemClock.uptimeMillis()
            restoreRequested = true
            billingManager.queryPurchases()
            val builder = CustomAlertDialogBuilder(this)
            builder.setTitle(R.string.restore_purchase)
            builder.setMessage(R.string.restore_purchase_prompt_message)
            builder.setPositiveButton(R.string.cancel, null)
            builder.setPositiveButton(R.string.label_restore, RestoreDialogClickListener(this))
            builder.show()
            return true
        } else if (id == R.id.action_manage) {
            // The non-null assertion relies on this item being visible only while a purchase
            // exists, per onCreateOptionsMenu.
            val purchase = currentPurchase!!.sku
            val intent = Intent(this, ManageProfessionalActivity::class.java)
            intent.putExtra("sku", purchase)
            startActivity(intent)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
