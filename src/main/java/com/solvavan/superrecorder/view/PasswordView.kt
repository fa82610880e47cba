/*
 * Shows four underlined cells, each holding nothing, a digit or a masked dot, drawn from a list of
 * ViewLayoutState entries. onSizeChanged builds the four cells centered in the view and applies
 * any password set before sizing. setPassword fills the cells, reset empties them, and the
 * password getter reads them back. A stage of -1 marks an empty cell, and enabled picks a dot over
 * a digit. showingResult switches all three paints to activeColor at draw time.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.d0_2
import kotlin.jvm.internal.i_2
import app.ui.result.PasswordChangedListener
import app.ui.result.ViewLayoutState

open class PasswordView : View {
    private var cellWidth = 0
    private var lineWidth = 0
    private var cellGap = 0
    private var dotRadius = 0
    private var textSize = 0f
    private var activeColor = 0
    private var lineColor = 0
    private var textColor = 0
    private var dotColor = 0
    private lateinit var linePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var dotPaint: Paint
    private var showingResult = false
    private var inputCount = 0
    /**
     * Holds a password given before onSizeChanged created the cells; it is applied and cleared
     * there.
     */
    private var pendingPassword: IntArray? = null
    /**
     * Once sized there are four cells. In each, left is the underline start x, bottom the
     * underline end x, right the center x, top the underline y and gravity the text y.
     */
    private var dots = ArrayList<ViewLayoutState>()
    private var listener: PasswordChangedListener? = null
    /**
     * Handler() binds to the Looper of the thread that constructs the view.
     */
    private val handler = Handler()
    private val resetRunnable = d0_2(this, 3)

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context?) {
        cellWidth = i_2.u(56f).toInt()
        lineWidth = i_2.u(2f).toInt()
        cellGap = i_2.u(28f).toInt() // gap with cell
        dotRadius = i_2.u(6f).toInt()
        textSize = i_2.A0(32f)
        val res = context!!.getResources()
        activeColor = res.getColor(2131099722)
        lineColor = res.getColor(2131099755)
        textColor = res.getColor(2131099751)
        dotColor = res.getColor(2131099739)
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = lineWidth.toFloat()
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.color = lineColor
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
        textPaint.color = textColor
        dotPaint = Paint()
        dotPaint.isAntiAlias = true
        dotPaint.color = dotColor
        // Capacity only; cells are added in onSizeChanged, so the reset below touches no cells
        // yet.
        dots = ArrayList<ViewLayoutState>(4)
        reset()
    }

    fun reset() {
        inputCount = 0
        // Removes any pending resetRunnable post so it cannot run after an explicit reset.
        handler.removeCallbacks(resetRunnable)
        for (dot in dots) {
            // stage -1 makes draw show only the underline for this cell.
            dot.stage = -1
            dot.enabled = false
        }
        invalidate()
    }

    fun setPassword(ps: IntArray?) {
        if (ps == null) {
            return
        }
        // Before the first onSizeChanged there are no cells, so the array is kept and applied
        // later.
        if (dots.size == 0) {
            pendingPassword = ps
            return
        }
        // Arrays whose length differs from the cell count, four after sizing, are ignored without
        // notice.
        if (ps.size == dots.size) {
            showingResult = false
            for (i in dots.indices) {
                val dot = dots[i]
                dot.stage = ps[i]
                // enabled false makes draw show the digit itself instead of a dot.
                dot.enabled = false
            }
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Colors are reassigned on every draw, because the same three paints serve both states.
        if (showingResult) {
            linePaint.color = activeColor
            dotPaint.color = activeColor
            textPaint.color = activeColor
        } else {
            linePaint.color = lineColor
            dotPaint.color = dotColor
            textPaint.color = textColor
        }
        for (dot in dots) {
            // The underline runs from left to bottom at height top, since the cells store those x
            // values there.
            canvas.drawLine(
                dot.left.toFloat(),
                dot.top.toFloat(),
                dot.bottom.toFloat(),
                dot.top.toFloat(),
                linePaint
            )
            if (dot.stage == -1) {
                continue
            }
            // Example: with center 74 and gravity 49, a dot is centered at (74, 49), while a digit
            // gets its baseline at 49 + 0.33 × textSize so it sits near the center.
            if (dot.enabled) {
                canvas.drawCircle(
                    dot.right.toFloat(),
                    dot.gravity.toFloat(),
                    dotRadius.toFloat(),
                    dotPaint
                )
            } else {
                val sb = StringBuilder()
                sb.append(dot.stage)
                sb.append("")
                canvas.drawText(
                    sb.toString(),
                    dot.right.toFloat(),
                    dot.gravity + textSize * 0.33f,
                    textPaint
                )
            }
        }
    }

    val password: IntArray?
        get() {
            // Returns null as soon as a cell is empty. Before sizing, dots is empty and an empty
            // array comes back.
            val cs = IntArray(dots.size)
            for (i in cs.indices) {
                if (dots[i].stage == -1) {
                    return null
                }
                cs[i] = dots[i].stage
            }
            return cs
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the callback on detach keeps resetRunnable from running on a view that is no
        // longer in a window.
        handler.removeCallbacks(resetRunnable)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dots.clear()
        // Example: if cellWidth, cellGap and lineWidth come out as 56, 28 and 2, contentWidth is
        // 308. In a 400×100 view, l is 46, the cells start at 46, 130, 214 and 298, the underline
        // sits at 98 and gravity is 49.
        val contentWidth = cellWidth * 4 + 3 * cellGap
        val l = (w - contentWidth) / 2
        val t = h - lineWidth
        // Cells are rebuilt on every size change, so digits already shown are lost until
        // setPassword runs again.
        for (i in 0..3) {
            val dot = ViewLayoutState()
            dot.stage = -1
            dot.top = t
            dot.left = l + i * (cellWidth + cellGap)
            dot.bottom = dot.left + cellWidth
            dot.right = dot.left + cellWidth / 2
            dot.gravity = t / 2
            dots.add(dot)
        }
        invalidate()
        if (pendingPassword != null) {
            // setPassword runs once the cells exist, so the pending array is applied unless its
            // length differs from four.
            setPassword(pendingPassword)
            pendingPassword = null
        }
    }

    fun setOnPasswordChangedListener(listener: PasswordChangedListener?) {
        this.listener = listener
    }
}
