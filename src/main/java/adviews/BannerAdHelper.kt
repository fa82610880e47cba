package adviews

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ads2.AdManager
import com.welnedor.mediation.sdk.distribution.MadsLog

/**
 * Loads the banner ad of a tool or player screen into [container], through the mediation's banner placement: an ad
 * already in is shown and [onLoaded] run; otherwise the place is hidden and the placement loads for a later screen.
 */
class BannerAdHelper(private val container: FrameLayout?) {

    fun load(activity: Activity?, onLoaded: Runnable?) {
        val layout = container ?: return
        if (activity == null || activity.isFinishing || !AdManager.canShowAd(PLACEMENT) || !MadsLog.isLoaded(PLACEMENT)) {
            layout.visibility = View.GONE
            if (activity != null && !activity.isFinishing && AdManager.canShowAd(PLACEMENT)) {
                MadsLog.load(activity, PLACEMENT)
            }
            return
        }
        MadsLog.show(PLACEMENT, activity, layout)
        layout.visibility = View.VISIBLE
        onLoaded?.run()
    }

    companion object {
        /** The banner placement of the mediation configuration (type banner). */
        const val PLACEMENT = "banner_tools"
    }
}
