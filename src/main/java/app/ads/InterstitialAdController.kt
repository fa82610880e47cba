package app.ads

import android.app.Activity
import app.ads2.AdManager
import com.welnedor.mediation.sdk.distribution.MadsLog

/**
 * Shows the interstitial of [placementId] when the remote ad rules allow it. A loaded ad is shown
 * and counted; one not loaded yet is requested, so a later show finds it.
 */
class InterstitialAdController(val placementId: String) {
    fun show(activity: Activity?) {
        if (activity == null || !AdManager.canShowAd(placementId)) return
        if (MadsLog.isLoaded(placementId)) {
            MadsLog.show(placementId, activity, null)
            AdManager.loadAdConfig(placementId)
        } else {
            MadsLog.load(activity, placementId)
        }
    }
}
