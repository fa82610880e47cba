package spotlight.guide

import android.view.View
import app.adapter.TextMeasurer
import control.GuideController
import ui.spotlight.SpotlightTarget

/** One target of a spotlight guide; a tap on its overlay marks its tip seen and moves on. */
class GuideStep : View.OnClickListener {
    lateinit var target: SpotlightTarget
    var listener: TextMeasurer? = null
    var controller: GuideController? = null

    override fun onClick(v: View?) {
        listener?.markSeen()
        controller?.next()
    }
}
