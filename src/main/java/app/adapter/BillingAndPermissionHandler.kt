/*
 * Combines a purchase-query aggregator, a Gson object constructor and a ringtone choice filter,
 * and target and param change meaning with the callback in use. The String-and-BillingManager
 * constructor sets type 4 for query callbacks. type matters only to invoke. Several queries can be
 * pending against one BillingManager: each result is merged in, and the last one to finish
 * triggers delivery.
 */
package app.adapter

import android.app.Activity
import android.provider.Settings
import android.util.Log

import com.android.billingclient.api.BillingResult as BillingOutcome
import billingapi.PurchasesListener
import app.billing3.BillingManager

import com.google.gson.InstanceCreator
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor

import app.ads.ClickHandler
import app.dialog.RingtoneSetter
import app.dialog.WriteSettingsHelper
import com.solvavan.superrecorder.dialog.`AppAlertDialog$Builder`

import java.lang.reflect.Type

import kotlin.jvm.internal.i_2

import app.push2.ListenerEvent
import androidx.media3.exoplayer.analytics.AnalyticsListener
import ui.choice.ChoiceItem
import ui.choice.ItemFilter

class BillingAndPermissionHandler(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val param: Any?
) : ListenerEvent, ObjectConstructor<Any?>, PurchasesListener, ItemFilter {

    constructor(param: String, target: BillingManager) : this(4, target, param)

    /**
     * With tags A and B pending, the first callback adds its purchases and leaves one tag. The
     * second empties the set, clears querying and delivers everything collected. Removing a tag
     * that is not pending changes nothing.
     */
    override fun onPurchasesQueried(result: BillingOutcome, purchases: MutableList<Any?>) {
        val tag = param as String
        val manager = target as BillingManager
        Log.d("billing", " queryPurchase $tag finished. $purchases")
        manager.purchases.addAll(purchases)
        val pending = manager.pendingQueries
        pending.remove(tag)
        if (pending.isEmpty()) {
            manager.querying.set(false)
            val collected = manager.purchases
            if (collected.isEmpty()) {
                i_2.v0(null, null)
            }
            // Delivery runs even when the merged list is empty, after i_2.v0 has been called.
            manager.deliverPurchases(collected, false)
        }
    }

    /**
     * Gson asks the InstanceCreator in target to build an instance of the Type held in param.
     */
    override fun construct(): Any? = (target as InstanceCreator<*>).createInstance(param as Type)

    override fun canSelect(item: ChoiceItem): Boolean {
        val writer = target as WriteSettingsHelper
        val activity = param as Activity
        writer.ringtoneType = item.selectedIndex
        // -1 means no choice was made, so nothing starts and no dialog appears.
        if (writer.ringtoneType != -1) {
            // Settings.System.canWrite reports whether the app currently holds permission to
            // modify system settings.
            if (Settings.System.canWrite(activity.applicationContext)) {
                val applicationContext = activity.applicationContext
                RingtoneSetter(writer, applicationContext, activity).start()
            } else {
                // Ask the user to grant permission to modify system settings
                val dialog = `AppAlertDialog$Builder`(activity)
                dialog.setMessage(2131952219)
                dialog.setPositiveButton(2131951818, ClickHandler(activity, 2))
                // A null listener lets the negative button just close the dialog.
                dialog.setNegativeButton(2131951817, null)
                dialog.show()
            }
        }
        // Returns true on every path, so the choice is accepted even when permission is missing.
        return true
    }

    /**
     * Every type only casts; an argument that is not an AnalyticsListener throws
     * ClassCastException.
     */
    override fun invoke(o: Any) {
        when (type) {
            0 -> {
                o as AnalyticsListener
            }
            1 -> {
                o as AnalyticsListener
            }
            else -> {
                o as AnalyticsListener
            }
        }
    }
}
