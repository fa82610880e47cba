/*
 * Cross-fades the first two children of the inflated root through CrossfadeListener, driven by a
 * value going 0.2 to 1 to 0.2 over 1500 ms and repeating forever. The view stays invisible until
 * start() and is hidden again by stop(). Both depend on initView having created pulseAnimator.
 */
package com.welnedor.android.donate.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welnedor.android.donate.R
import ui.features.CrossfadeListener

class ProAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var pulseAnimator: ValueAnimator? = null

    init {
        initView(context)
    }

    fun stop() {
        // end() moves the animator to its final value before the view is hidden.
        pulseAnimator!!.end()
        visibility = INVISIBLE
    }

    fun initView(context: Context) {
        inflate(context, R.layout.widget_pro_anim, this)
        // The layout's first child must be a FrameLayout with at least two children, or the cast
        // or the listener views fail.
        val root = getChildAt(0) as FrameLayout
        val v1 = root.getChildAt(0)
        val v2 = root.getChildAt(1)
        pulseAnimator = ValueAnimator.ofFloat(0.2f, 1f, 0.2f)
        if (pulseAnimator != null) {
            pulseAnimator!!.repeatCount = ValueAnimator.INFINITE
            pulseAnimator!!.duration = 1500
            val listener = CrossfadeListener(v1, v2)
            pulseAnimator!!.addUpdateListener(listener)
        }
        visibility = INVISIBLE
    }

    fun start() {
        visibility = VISIBLE
        pulseAnimator!!.start()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
