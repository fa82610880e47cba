/*
 * Serves four unrelated callbacks from one class. What first and second hold depends on which
 * callback fires, and each method casts them, so a mismatched pair throws ClassCastException. A
 * purchase query result goes to a listener on the main thread. A consume response updates the
 * purchase and notifies listeners. A sheet item click notifies the host and closes the sheet. A
 * popup menu click reports an action for the Int stored in the anchor view's tag.
 */
package app.adapter

import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.android.billingclient.api.BillingResult as BillingOutcome
import billingapi.PurchasesListener
import adapters.ItemClickListener as OnItemClickListener
import app.audio2.TextResult as ListItem
import app.billing2.PurchaseOrder as PurchaseRecord
import app.billing3.BillingManager as ScopeHolder
import app.billing3.ProductListener as PurchaseListener
import app.dialog.BottomSheetPicker as OptionsSheet
import app.transcript.ActivityHost as ItemSelectionHost
import billing.DeliverSuspendLambda as PurchasesDeliveryBlock
import app.push2.ListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listkit.PointActionListener

class BillingAndMenuHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ListenerEvent, PurchasesListener, PopupMenu.OnMenuItemClickListener, OnItemClickListener {

    override fun onPurchasesQueried(result: BillingOutcome, purchases: MutableList<Any?>) {
        val holder = first as ScopeHolder
        val listener = second as PurchasesListener
        val scope = holder.scope
        // Delivery runs on the main thread inside the holder's scope, not on the thread
        // that delivered this callback.
        scope.launch(Dispatchers.Main) {
            PurchasesDeliveryBlock(listener, result, purchases).deliver()
        }
    }

    fun onConsumeResponse(result: BillingOutcome, token: String) {
        val purchase = first as PurchaseRecord
        @Suppress("UNCHECKED_CAST")
        val listeners = second as Array<PurchaseListener>
        Log.d("billing", "consumeAsync finish. ${result.responseCode}, ${result.debugMessage}")
        // Code 0 is the billing library's OK response. Only then is the purchase flagged consumed,
        // and this happens before any listener runs, so onConsumed already sees the flag set.
        if (result.responseCode == 0) {
            purchase.consumed = true
            for (listener in listeners) {
                listener.onConsumed(purchase)
            }
        } else {
            // Any other code sends debugMessage to every listener's error. An empty listener array
            // leaves only the log line.
            for (listener in listeners) {
                listener.error(result.debugMessage)
            }
        }
    }

    override fun onItemClick(view: View, i: Int, o: Any?) {
        val sheet = first as OptionsSheet
        val host = second as ItemSelectionHost
        val item = o as ListItem
        // The host is told first, and the dialog is dismissed only while it is showing, so a late
        // click still reaches the host without a second dismiss.
        host.onItemSelected(item)
        val dialog = sheet.dialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun invoke(o: Any) {
        o as AnalyticsListener
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val popup = first as PointActionListener
        val anchor = second as View
        // The anchor's tag must be an Int; a null or other tag throws here.
        val intValue = anchor.tag as Int
        // The menu item with this id maps to action 1, and every other item maps to 2.
        val action = if (item.itemId == 2131361873) 1 else 2
        popup.adapter.listener.onAction(intValue, action)
        // Returning true tells PopupMenu the click was handled.
        return true
    }
}
