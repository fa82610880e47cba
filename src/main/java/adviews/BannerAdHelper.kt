package adviews

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/**
 * Loads the banner ad of a tool or player screen into [container]. The ad networks are plain
 * stand-ins that fill no ad, so the container is hidden and [onLoaded] is never run.
 */
class BannerAdHelper(private val container: FrameLayout?) {
    @JvmField var adView: View? = null

    fun load(activity: Activity?, onLoaded: Runnable?) {
        val layout = container ?: return
        if (activity == null || activity.isFinishing || adView == null) {
            layout.visibility = View.GONE
            return
        }
        layout.removeAllViews()
        layout.addView(adView)
        layout.visibility = View.VISIBLE
        onLoaded?.run()
    }
}
