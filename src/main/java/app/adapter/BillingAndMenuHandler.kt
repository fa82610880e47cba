package app.adapter

import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.x2_2

import com.android.billingclient.api.BillingResult as BillingOutcome
import billingapi.PurchasesListener
import billingflow.PurchasesDeliveryBlock
import billingservice.PurchaseListener
import common.CommonUtils
import concurrency.TaskScope
import dialogs.OptionsSheet
import listui.ItemListAdapter
import listui.OnItemClickListener
import mainthread.MainContextHolder
import mediautil.ListenerEvent
import models.ListItem
import purchasemodel.PurchaseRecord
import scopes.ScopeHolder
import screens.ItemSelectionHost

class BillingAndMenuHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ListenerEvent, PurchasesListener, PopupMenu.OnMenuItemClickListener, OnItemClickListener {

    override fun onPurchasesQueried(result: BillingOutcome, purchases: MutableList<Any?>) {
        val holder = first as ScopeHolder
        val listener = second as PurchasesListener
        val scope = holder.scope as TaskScope
        // Delivery runs on MainContextHolder.context inside the holder's scope, not on the thread
        // that delivered this callback.
        CommonUtils.launch(
            scope,
            MainContextHolder.context,
            null,
            PurchasesDeliveryBlock(listener, result, purchases, null),
            2
        )
    }

    fun onConsumeResponse(result: BillingOutcome, token: String) {
        val purchase = first as PurchaseRecord
        @Suppress("UNCHECKED_CAST")
        val listeners = second as Array<PurchaseListener>
        Log.d("billing", "consumeAsync finish. ${result.responseCode}, ${result.debugMessage}")
        // Code 0 means success. The purchase is marked consumed before any listener is told; on
        // failure each listener gets the debug message.
        if (result.responseCode == 0) {
            purchase.consumed = true
            for (listener in listeners) {
                listener.onConsumed(purchase)
            }
        } else {
            for (listener in listeners) {
                listener.error(result.debugMessage)
            }
        }
    }

    override fun onItemClick(view: View, i: Int, o: Any?) {
        val sheet = first as OptionsSheet
        val host = second as ItemSelectionHost
        val item = o as ListItem
        // The selection is reported before the dialog closes, and dismiss is only called while the
        // dialog is showing.
        host.onItemSelected(item)
        val dialog = sheet.dialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun invoke(o: Any?) {
        o as PlaybackEventListener
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val popup = first as x2_2
        val anchor = second as View
        // The anchor's tag must hold an Int, which is passed on together with the action.
        val intValue = anchor.tag as Int
        // One menu id maps to action 1 and every other item maps to 2.
        val action = if (item.itemId == 2131361873) 1 else 2
        (popup.a as ItemListAdapter).actionListener.onAction(intValue, action)
        return true
    }
}
