package spotlight.guide

import android.view.View
import android.view.ViewTreeObserver
import app.adapter.GuideParams

/** Retries a spotlight guide after each layout pass until its views are laid out. */
class GlobalLayoutListener(
    private val spotlight: SpotlightGuide,
    private val parent: View,
    private val params: GuideParams,
    private val targets: IntArray,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (spotlight.showGuide(parent, params, *targets)) {
            parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
