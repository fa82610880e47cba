/*
 * Activity for choosing and buying a package for online speech-to-text. It registers itself with
 * the plan catalog from AppHelper in onCreate and removes itself in onDestroy, and the active flag
 * gates list updates between those two calls. Purchase outcomes come back through the
 * ProductListener and ActionCallback methods. These post work to the UI thread, dismiss the
 * loading dialog, log the result and refresh the remaining-time label. Option views are tracked by
 * index so that at most one is selected at a time. The tips text is built as HTML from seven
 * numbered strings, and the last one carries a help URL.
 */
package com.welnedor.android.app.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m4
import androidx.media3.ui.k_2
import androidx.media3.ui.l_2
import app.billing3.BillingManager
import app.billing3.ProductListener
import com.ironsource.adqualitysdk.sdk.R
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.activity.BaseActivity
import com.solvavan.superrecorder.activity.SignActivity
import com.solvavan.superrecorder.util.HtmlUtils
import app.audio4.EventLogger
import app.audio4.InitRequests
import app.dialog.MessageItem
import dispatch.ProductRunnable
import dispatch.PurchaseRunnable
import kotlin.jvm.internal.i_2
import app.billing2.PurchaseOrder
import app.analytics.BqGateway
import app.core2.ActionCallback
import app.core2.OnlineSttManager
import app.support.AppHelper
import app.startup.ShowToastTask
import app.renderer.ShowPurchaseTask

class PacketActivity : BaseActivity(), ProductListener, ActionCallback {
    lateinit var containerLayout: LinearLayout
    lateinit var remainingTimeView: TextView
    lateinit var subscribeButton: Button
    lateinit var optionViews: ArrayList<View>
    @JvmField val clickListener = k_2(this, 2)
    /**
     * A value of -1 means nothing is selected. Any other value is an index into optionViews.
     */
    @JvmField var selectedIndex = -1
    @JvmField var pendingItems: List<*>? = null
    @JvmField var loadingDialog: MessageItem? = null
    /**
     * True only between onCreate and onDestroy. onListsUpdated ignores catalog updates while it is
     * false.
     */
    @JvmField var active = false

    override fun getScreenCategory() = "stt_online"
    override fun getScreenName() = "sttPacket"

    fun selectOption(index: Int) {
        // Selecting the current index again, or an index at or past optionViews.size, does
        // nothing. Callers must pass an index of zero or more.
        if (selectedIndex != index && index < optionViews.size) {
            // The previous view is cleared first, so at most one option is highlighted.
            if (selectedIndex != -1) {
                optionViews[selectedIndex].isSelected = false
            }
            selectedIndex = index
            optionViews[selectedIndex].isSelected = true
        }
    }

    fun refreshRemainingTime() {
        // The threshold is 10 * 60 * 1000 = 600000 ms. At 600000 ms or less the label turns red,
        // and above that it uses the accent color.
        if (OnlineSttManager.getInstance().remainingMillis <= 10L * 60 * 1000) {
            remainingTimeView.setTextColor(resources.getColor(R.color.red))
        } else {
            remainingTimeView.setTextColor(resources.getColor(R.color.colorAccent))
        }
        remainingTimeView.setText(
            String.format(App.appContext.getString(R.string.remaining_time_fmt),
                OnlineSttManager.getInstance().remainingText
            )
        )
    }

    fun showLoadingDialog() {
        val dialog = loadingDialog
        // A new MessageItem is created only when none is held or the held dialog is not showing,
        // so loading dialogs do not stack.
        if (dialog == null || !dialog.buildDialog().isShowing) {
            loadingDialog = MessageItem(this, R.string.loading).also {
                it.extraPadding = -1
                showDialogSafely(it.buildDialog())
            }
        }
    }

    override fun onResult(order: PurchaseOrder?) {
        // Handling is posted with runOnUiThread, so it runs on the main thread whichever thread
        // delivers the order.
        runOnUiThread(ShowPurchaseTask(12, this, PurchaseRunnable(15, this, order)))
    }

    override fun onCancelled() {
    }

    override fun onItemsChanged(items: List<PurchaseOrder>, items1: List<PurchaseOrder>) {
    }

    override fun onFailure() {
        // The null check makes this a no-op when no loading dialog was ever shown.
        loadingDialog?.let { dismissDialogSafely(it.buildDialog()) }
        i_2.G0(R.string.purchase_error)
        EventLogger.getInstance()
        EventLogger.logPacketPurchase(false)
    }

    override fun onLoaded() {
    }

    override fun onListsUpdated(items: List<PurchaseOrder>, items1: List<PurchaseOrder>) {
        // Reacts only when the second list is non-empty and the activity has not been destroyed.
        if (!items1.isEmpty() && active) {
            runOnUiThread(ShowPurchaseTask(12, this, ProductRunnable(this, 9)))
        }
    }

    override fun onSuccess() {
        loadingDialog?.let { dismissDialogSafely(it.buildDialog()) }
        // Remaining time is read again after success, so both the text and its red or accent color
        // update.
        refreshRemainingTime()
        EventLogger.getInstance()
        EventLogger.logPacketPurchase(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes the label whenever any launched screen returns, whatever the request or result
        // code.
        refreshRemainingTime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_packet)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.sales_package)
        toolbar.setNavigationOnClickListener(l_2(this, 5))
        containerLayout = findViewById(R.id.container)
        remainingTimeView = findViewById(R.id.remaining_time_1)
        subscribeButton = findViewById(R.id.buy_button)
        val tipsTextView = findViewById<TextView>(R.id.tips)
        refreshRemainingTime()
        subscribeButton.isEnabled = false
        subscribeButton.setOnClickListener(com.bytedance.sdk.openadsdk.activity.single.a_2(this, 2))
        // Set before addCallback, so any update delivered during registration passes the active
        // check.
        active = true
        AppHelper.getPlanCatalog(this).addCallback(this)
        OnlineSttManager.getInstance().restorePurchase(
            m4(this, 11),
            ShowToastTask()
        )
        // Each of the first six lines ends with <br/>, so the HTML shows them on separate lines.
        // The seventh fills its string's placeholder with a URL from InitRequests.buildHelpUrl.
        val sb = java.lang.StringBuilder()
        sb.append("1. ")
            .append(App.appContext.getString(R.string.sub_rights1))
            .append("<br/>")
        sb.append("2. ")
            .append(App.appContext.getString(R.string.sub_rights2))
            .append("<br/>")
        sb.append("3. ")
            .append(App.appContext.getString(R.string.sub_rights3))
            .append("<br/>")
        sb.append("4. ")
            .append(App.appContext.getString(R.string.sub_rights4))
            .append("<br/>")
        sb.append("5. ")
            .append(App.appContext.getString(R.string.sub_rights5))
            .append("<br/>")
        sb.append("6. ")
            .append(App.appContext.getString(R.string.sub_rights6))
            .append("<br/>")
        sb.append("7. ")
            .append(
                String.format(App.appContext.getString(R.string.sub_rights7),
                    InitRequests.buildHelpUrl(15, i_2.I().language)
                )
            )
        HtmlUtils.setHtmlText(tipsTextView, sb.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_packet, menu)
        return true
    }

    override fun onDestroy() {
        // Cleared before unregistering, so a late list update is ignored.
        active = false
        val products = BillingManager.products
        // Pairs with addCallback in onCreate, so the catalog stops calling back into a destroyed
        // activity.
        AppHelper.getPlanCatalog(this).removeCallback(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens BillActivity with fromBuyPager true, so that screen's menu action
        // will not reopen this one.
        BillActivity.start(this, true)
        return true
    }

    override fun error(message: String?) {
    }

    companion object {
        const val NONE_VALUE = 0
        const val initFlag = 0

        @JvmStatic
        fun openFrom(activity: Activity?, from: String?) {
            if (activity == null) {
                return
            }
            // Without an open id the user is sent to sign-in, and no screen view is logged. The
            // subscription screen view is logged only when this activity is started.
            if (OnlineSttManager.getInstance().openId == null) {
                SignActivity.launch(activity, NONE_VALUE)
            } else {
                activity.startActivity(Intent(activity, PacketActivity::class.java))
                EventLogger.getInstance()
                BqGateway.logScreenView("subscription", "sttPacket", BqGateway.bundleOf("surface_id", "pay"), from)
            }
        }
    }
}
