/*
 * Checks each visibility result and, when two measured rectangles both cover the whole view,
 * starts one onMediaViewFullyVisible coroutine for every entry in the inherited listener map,
 * passing the key as the ad id.
 */
package app.ads

import dramerex.cb3
import dramerex.ig1
import dramerex.l53
import dramerex.uh0
import app.util2.AppUtils
import coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

class MediaViewVisibilityTracker(uiScope: CoroutineScope, listeners: Map<*, *>) : uh0(uiScope, listeners), SignalProcessor {
    override suspend fun processResult(visibilityState: cb3) {
        val viewWidth = visibilityState.d.width()
        val viewHeight = visibilityState.d.height()

        // Each condition needs its flag set plus an exact width and height match with d; a
        // rectangle one pixel narrower than the view fails and nothing fires.
        val isVisible = visibilityState.h && visibilityState.g.height() == viewHeight && visibilityState.g.width() == viewWidth
        val isCovered = visibilityState.j && visibilityState.i.height() == viewHeight && visibilityState.i.width() == viewWidth

        if (isVisible && isCovered) {
            for ((key, value) in b) {
                val adId = key as String
                // Each key is cast to String, so a non-String key throws and stops the loop.
                AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(ig1("onMediaViewFullyVisible", adId, value, null), null), 2)
            }
        }
    }
}
