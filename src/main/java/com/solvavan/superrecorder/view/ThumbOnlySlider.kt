/*
 * A Material Slider that takes a gesture only when it starts near the current thumb, so presses
 * elsewhere on the track neither change the value nor are consumed. On ACTION_DOWN it places the
 * thumb's center from the value's position between valueFrom and valueTo, mirrored for
 * right-to-left layouts, and records whether the press falls within thumbTouchSlop of it. That
 * flag gates every later move, up and cancel, and a second flag releases the parent's interception
 * lock once per gesture.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.slider.Slider
import kotlin.jvm.internal.i_2
import kotlin.math.abs

open class ThumbOnlySlider : Slider {
    /**
     * Largest horizontal distance in pixels between the press and the thumb center that still
     * counts as touching the thumb.
     */
    @JvmField val thumbTouchSlop = i_2.u(26f).toInt()
    @JvmField var touchingThumb = false
    @JvmField var parentInterceptDisallowed = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val trackWidth = width - paddingLeft - paddingRight
                // With no track width, no press counts as on the thumb.
                val thumbX = if (trackWidth <= 0) {
                    false
                } else {
                    // E.g. paddingLeft 20 and a 180 px track with value 30 in 0..60 give 0.5 and a
                    // center at 110; right-to-left flips the fraction, which at 0.5 gives the same
                    // center.
                    val progress = (value - valueFrom) / (valueTo - valueFrom)
                    val thumbCenterX = if (layoutDirection == LAYOUT_DIRECTION_LTR) {
                        paddingLeft + trackWidth * progress
                    } else {
                        paddingLeft + trackWidth * (1f - progress)
                    }
                    abs(event.x - thumbCenterX) <= thumbTouchSlop
                }
                touchingThumb = thumbX
                if (touchingThumb) {
                    parentInterceptDisallowed = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Returning false on down leaves the gesture to the parent or views behind, and
                // the slider gets no more events from it.
                return if (touchingThumb) super.onTouchEvent(event) else false
            }

            MotionEvent.ACTION_MOVE -> return if (touchingThumb) super.onTouchEvent(event) else false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = if (touchingThumb) super.onTouchEvent(event) else false
                // Undoes the parent lock only if this gesture set it.
                if (parentInterceptDisallowed) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    parentInterceptDisallowed = false
                }
                touchingThumb = false
                return handled
            }

            else -> return super.onTouchEvent(event)
        }
    }
}
