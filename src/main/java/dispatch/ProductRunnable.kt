package dispatch

import app.billing3.BillingManager
import app.startup.ActionFunction
import app.support.AppHelper
import com.welnedor.android.app.activity.PacketActivity

/**
 * Loads the time packets' product details for the packet screen; ActionFunction kind 0 builds
 * the options from them, then the loading dialog closes.
 */
class ProductRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        val activity = target as PacketActivity
        val options = ActionFunction(activity, 0)
        AppHelper.getPlanCatalog(activity).queryProductDetails(BillingManager.packetProducts) { products ->
            options.invoke(products)
            activity.loadingDialog?.let { activity.dismissDialogSafely(it.buildDialog()) }
        }
    }
}
