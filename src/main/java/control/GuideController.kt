package control

import app.audio.SwitchCallback
import app.guide.SpotlightEndListener
import ui.spotlight.SpotlightNavigator

/** Steps through one spotlight guide: the next target on each tap, and the end after the last. */
class GuideController {
    var spotlight: SpotlightNavigator? = null
    var callback: SwitchCallback? = null
    var listener: SpotlightEndListener? = null

    fun next() {
        val navigator = spotlight ?: return
        val index = navigator.currentIndex + 1
        if (index < navigator.targets.size) navigator.moveToTarget(index) else finish()
    }

    fun finish() {
        val navigator = spotlight ?: return
        navigator.parent.removeView(navigator.view)
        listener?.onEnded()
        spotlight = null
    }
}
