package app.guide

import control.GuideController

/** End of a spotlight guide: its steps are dropped and the controller lets go of the spotlight. */
class SpotlightEndListener(@JvmField val session: Any?, @JvmField val controller: GuideController) {
    fun onEnded() {
        val steps = (session as session.GuideSession?)?.steps as MutableList<*>?
        steps?.clear()
        controller.spotlight = null
    }
}
