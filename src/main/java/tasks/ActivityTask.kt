package tasks

import app.core2.OnlineSttManager
import app.model.download.ModelDownloader2
import app.task4.BillListLoader
import app.task4.TimeoutCallback
import app.task4.TimeoutHolder

/**
 * Posted step; kind picks it. 15: the stored packet purchase is settled, so the bill list loads
 * its first page. 16: the online recognition token of a TimeoutHolder is due, so it is refreshed.
 * 17: the model downloader's state changed, so its listeners are told on the main thread.
 * 20: recording at standard quality on the home screen, so the pro guide for high sampling opens.
 */
class ActivityTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            16 -> OnlineSttManager.getInstance().refreshAuth(TimeoutCallback(target as TimeoutHolder))
            17 -> for (listener in ArrayList((target as ModelDownloader2).progressListeners)) listener.onReady()
            // 19: an edit screen is left without saving, after its interstitial chance.
            19 -> (target as android.app.Activity).finish()
            20 -> kotlin.jvm.internal.i_2.F0(target as android.app.Activity, "home", "highSampling")
            else -> (target as BillListLoader).loadNextPage()
        }
    }
}
