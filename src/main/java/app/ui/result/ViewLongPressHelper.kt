/*
 * Turns a view's touch stream into either a click or a long-press sequence. DOWN schedules a
 * delayed dispatch on the main handler, and moving past touch slop cancels it. Release then either
 * reports phase 2 to longPressListener or performs a click.
 */
package app.ui.result

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.audio.DispatchRunnable
import functions.FoldOperation

/**
 * 为普通 View 添加长按监听的工具类。
 * 500ms 长按阈值，手指移动超出阈值则取消长按。
 */

class ViewLongPressHelper : View.OnTouchListener {
    /**
     * removeCallbacksAndMessages(null) clears every pending post on this handler, not just the
     * long-press one.
     */
    private val handler = Handler(Looper.getMainLooper())
    var longPressFired = false
    private var downX = 0f
    private var downY = 0f

    /** 长按回调 (View, 阶段) */
    var longPressListener: FoldOperation? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i("ViewLongPressHelper", "onTouch ACTION_DOWN")
                v.isPressed = true
                longPressFired = false
                downX = event.x
                downY = event.y
                handler.postDelayed(DispatchRunnable(24, this@ViewLongPressHelper, v), 500L)
            }
            MotionEvent.ACTION_MOVE -> {
                Log.i("ViewLongPressHelper", "onTouch ACTION_MOVE")
                val touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
                // Example: with a slop of 16 px, a DOWN at (10, 10) and a MOVE to (30, 12) give dx
                // 20 > 16, which cancels the delayed dispatch.
                if (Math.abs(downX - event.x) > touchSlop || Math.abs(downY - event.y) > touchSlop) {
                    Log.i("ViewLongPressHelper", "onTouch ACTION_MOVE $touchSlop")
                    handler.removeCallbacksAndMessages(null)
                    // A move past slop that stays inside the view keeps it pressed, so a later UP
                    // still clicks.
                    if (event.x < 0 || event.x > v.width || event.y < 0 || event.y > v.height) {
                        v.isPressed = false
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Log.i("ViewLongPressHelper", "onTouch ACTION_UP")
                if (longPressFired) {
                    // After a long press, the release sends phase 2 and performs no click.
                    longPressListener?.invoke(v, 2)
                } else {
                    handler.removeCallbacksAndMessages(null)
                    // A release counts as a click only while still pressed, and CANCEL never
                    // clicks.
                    if (v.isPressed && event.action == MotionEvent.ACTION_UP) {
                        Log.i("ViewLongPressHelper", "onTouch performClick")
                        v.performClick()
                    }
                }
                v.isPressed = false
            }
        }
        // Every event is consumed, so the view's own touch handling never runs.
        return true
    }
}
