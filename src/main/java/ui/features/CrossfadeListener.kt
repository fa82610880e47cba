/*
 * Crossfades two views on each animation frame: fromView's alpha follows the animated Float and
 * toView takes the remainder, so 0.25 gives alphas of 0.25 and 0.75.
 */
package ui.features

import android.animation.ValueAnimator
import android.view.View
import com.welnedor.android.donate.widget.ProAnimView

class CrossfadeListener(
    private val fromView: View,
    private val toView: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val flags = ProAnimView.DEFAULT_FLAGS
        val value = animation.animatedValue as Float
        fromView.alpha = value
        toView.alpha = 1 - value
    }
}
