/*
 * Draws a horizontal timeline: top and bottom track lines, ticks with optional labels, thumb icons
 * at mark positions, an A–B repeat range, and a red progress cursor ending in a dot on the bottom
 * line. Every item arrives as a fraction and becomes a pixel x as startX plus the fraction times
 * contentWidth. contentWidth is the view width minus startX at each side. onSizeChanged recomputes
 * contentWidth and the stored positions, while each setter updates its own positions and calls
 * invalidate so onDraw repaints from the stored values. repeatPaint exists only after
 * setRepeatRangA, and onDraw needs it as soon as either repeat x leaves -1.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.ads.CallbackRunner
import com.ironsource.adqualitysdk.sdk.R
import androidx.core.content.res.ResourcesCompat
import kotlin.jvm.internal.i_2
import app.ui.result.ProgressTitleProvider
import app.ui.result.ScrollPosition
import app.ui.result.TextLabelMeasure

open class MyProgressView : View {
    /**
     * Pixel side of the square thumb drawable; it stays 0 until setMarkItems loads the drawable.
     */
    private var thumbSize: Int = 0
    private var thumbDrawable: Drawable? = null
    private var markItems = ArrayList<ScrollPosition>()
    private var tableItems = ArrayList<TextLabelMeasure>()
    /**
     * Fraction of the track, kept in 0..1 by setProgress.
     */
    private var progress = 0f
    /**
     * Pixel x of the cursor, derived from progress and kept in step by onSizeChanged and
     * setProgress.
     */
    var progressX = 0
        private set
    var startY = 0f
        private set
    /**
     * Left inset of the track, equal to half the width of a time label; setTableItems can change
     * it.
     */
    var startX = 0f
        private set
    private lateinit var linePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var progressPaint: Paint
    private var dotRadius = 0
    private var tickLength = 0
    /**
     * Baseline y of the tick labels, placed below a full-length tick.
     */
    private var textBaseline = 0f
    private var contentHeight= 0
    /**
     * Track width in pixels between the two startX insets. It is 0 until the first onSizeChanged,
     * so positions set before layout collapse to startX.
     */
    var contentWidth = 0
        private set
    private var textSize = 0f
    @JvmField var ticker: Runnable? = null
    @JvmField var handler: Handler? = null
    /**
     * When true the cursor is a full-height line. initView sets it true, so the titled cursor
     * appears only after a caller clears it.
     */
    var showPlainProgress = false
    private var progressTitleProvider: ProgressTitleProvider? = null

    /**
     * Pixel x of repeat point A; -1 means unset and hides its line and label.
     */
    var repeatStartX = -1
    /**
     * Pixel x of repeat point B; while set, onDraw also shades the span from repeatStartX to it.
     */
    var repeatEndX = -1
    private lateinit var repeatPaint: Paint

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    fun postRedraw() {
        if (handler == null) {
            // Handler() with no arguments binds to the Looper of the calling thread, so the first
            // call must come from a thread that has one.
            handler = Handler()
        }
        if (ticker == null) {
            ticker = CallbackRunner(this, 20)
        }
        val h = handler!!
        // Removing before posting keeps a single ticker pending, so rapid calls push the run one
        // second later instead of stacking.
        h.removeCallbacks(ticker!!)
        h.postDelayed(ticker!!, 1000)
    }

    private fun initView() {
        showPlainProgress = true
        tableItems = ArrayList<TextLabelMeasure>()
        markItems = ArrayList<ScrollPosition>()
        textSize = i_2.A0(14f)
        dotRadius = i_2.u(6f).toInt() //圆点半径
        tickLength = i_2.u(12f).toInt() //刻度线长度
        val progressTextSize = i_2.A0(12f)
        startY = i_2.u(18f) //进度线（上边线）距离顶部
        // Example: if startY, tickLength and progressTextSize come out as 18, 12 and 12, the
        // baseline is 18 + 12 + 9.6 = 39.6, just under a full-length tick.
        textBaseline = startY + tickLength + progressTextSize * 0.8f //刻度文字的基线（下边线）
        val res = getResources()
        val color = res.getColor(2131099725)
        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = i_2.u(1f)
        linePaint.color = color
        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.textSize = progressTextSize
        textPaint.color = color
        textPaint.textAlign = Paint.Align.CENTER
        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = i_2.u(1.5f)
        progressPaint.color = Color.RED
        progressPaint.textSize = textSize
        progressPaint.textAlign = Paint.Align.CENTER
        // Half the width of a six-character sample label. Since labels are drawn centered, one on
        // the first or last tick then stays inside the view.
        startX = textPaint.measureText("000:00") / 2
    }

    private fun updateTablePositions() {
        // Example: a width of 660 with startX 30 gives contentWidth 600.
        contentWidth = (width - startX * 2).toInt()
        // Leaves dotRadius below the bottom track line, so the progress dot centered on that line
        // reaches the view's bottom edge without passing it.
        contentHeight = (height - startY - dotRadius).toInt()
        for (item in tableItems) {
            val off = item.width
            // Each item's width is used as a track fraction, and its count receives the pixel x;
            // width 0.25 with the numbers above gives 180.
            item.count = (contentWidth * off + startX).toInt()
        }
    }

    private fun updateMarkPositions() {
        for (item in markItems) {
            val off = item.offset
            // Same mapping, shifted left by 0.16 of thumbSize before truncation. With thumbSize 10
            // and offset 0.5 on the 600 track this is 330 − 1.6, stored as 328.
            item.index = (contentWidth * off + startX - thumbSize * 0.16f).toInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y1 = startY
        // y2 is the bottom track line.
        val y2 = y1 + contentHeight
        val x1 = startX
        val x2 = startX
        val layoutWidth = contentWidth
        canvas.drawLine(x1, y1, x2 + layoutWidth, y1, linePaint)
        canvas.drawLine(x1, y2, x2 + layoutWidth, y2, linePaint)
        for (item in tableItems) {
            // Unlabeled items get a short tick of dotRadius from the top line, and labeled ones a
            // tickLength tick with the label centered on their x. Every item also gets a dotRadius
            // tick rising from the bottom line.
            var height = dotRadius
            val label = item.label
            if (label != null) {
                height = tickLength
                canvas.drawText(label, item.count.toFloat(), textBaseline, textPaint)
            }
            canvas.drawLine(
                item.count.toFloat(),
                startY,
                item.count.toFloat(),
                startY + height,
                linePaint
            )
            canvas.drawLine(
                item.count.toFloat(),
                y2,
                item.count.toFloat(),
                y2 - dotRadius,
                linePaint
            )
        }
        for (pos in markItems) {
            canvas.save()
            // Translating lets the drawable keep bounds that start at 0. Its top left lands at the
            // mark x, thumbSize above the bottom line, so the icon rests on that line.
            canvas.translate(
                pos.index.toFloat(),
                startY + contentHeight - thumbSize
            )
            // thumbDrawable is set here, because markItems gains entries only in setMarkItems,
            // which loads the drawable in the same call.
            thumbDrawable!!.draw(canvas)
            canvas.restore()
        }

        // B is drawn before A, so the A line and label are painted over the shaded span.
        if (this.repeatEndX != -1) {
            val textSize = repeatPaint.textSize
            canvas.drawLine(
                repeatEndX.toFloat(),
                startY,
                repeatEndX.toFloat(),
                startY + contentHeight,
                repeatPaint
            )
            // The fill between A and B uses alpha 100 and is reset to 255 so the label after it is
            // opaque.
            repeatPaint.alpha = 100
            canvas.drawRect(
                repeatStartX.toFloat(),
                startY,
                repeatEndX.toFloat(),
                startY + contentHeight,
                repeatPaint
            )
            repeatPaint.alpha = 255
            // The label's baseline sits textSize pixels from the top of the view.
            canvas.drawText("B", repeatEndX.toFloat(), textSize, repeatPaint)
        }

        if (this.repeatStartX != -1) {
            val textSize = repeatPaint.textSize
            canvas.drawLine(
                repeatStartX.toFloat(),
                startY,
                repeatStartX.toFloat(),
                startY + contentHeight,
                repeatPaint
            )
            canvas.drawText("A", repeatStartX.toFloat(), textSize, repeatPaint)
        }

        if (showPlainProgress) {
            canvas.drawLine(
                progressX.toFloat(),
                startY,
                progressX.toFloat(),
                startY + contentHeight,
                progressPaint
            )
        } else if (progressTitleProvider != null) {
            // In titled mode the line has a gap from startY + areaHeight to startY + 2 ×
            // areaHeight, where the time is written. With textSize 14, areaHeight is 28, the gap
            // runs from startY + 28 to startY + 56, and the text baseline is at startY + 28 +
            // 18.62.
            val areaHeight = textSize * 2f
            canvas.drawLine(
                progressX.toFloat(),
                startY,
                progressX.toFloat(),
                startY + areaHeight,
                progressPaint
            )
            canvas.drawLine(
                progressX.toFloat(),
                startY + areaHeight + areaHeight,
                progressX.toFloat(),
                startY + contentHeight,
                progressPaint
            )
            // The time shown is totalTime scaled by progress; for example, 120000 at 0.25 gives
            // 30000, passed as a Long to i_2.A for the label text.
            val time = (progressTitleProvider as AudioProgressView).totalTime * progress
            canvas.drawText(
                i_2.A(time.toLong()),
                progressX.toFloat(),
                startY + areaHeight + textSize * 1.33f,
                progressPaint
            )
        }
        // The dot is drawn in every mode, centered on the bottom track line.
        canvas.drawCircle(
            progressX.toFloat(),
            startY + contentHeight,
            dotRadius.toFloat(),
            progressPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTablePositions()
        updateMarkPositions()
        // Runs after updateTablePositions has refreshed contentWidth, so the cursor keeps its
        // fraction across size changes.
        progressX = (startX + progress * contentWidth).toInt()
    }

    fun setMarkItems(items: ArrayList<ScrollPosition>) {
        markItems.clear()
        // The caller's objects are copied into markItems by reference, so updateMarkPositions
        // writes index into those same objects.
        markItems.addAll(items)
        if (thumbDrawable == null) {
            val res = getResources()
            thumbDrawable = ResourcesCompat.getDrawable(res, 2131231140, null)
            // The drawable is loaded and sized once; later calls reuse it.
            thumbSize = i_2.u(10f).toInt()
            thumbDrawable!!.setBounds(0, 0, thumbSize, thumbSize)
        }
        updateMarkPositions()
        invalidate()
    }

    fun setProgress(progress: Float) {
        if (progress < 0f) {
            this.progress = 0f
        } else if (progress > 1f) {
            this.progress = 1f
        } else {
            this.progress = progress
        }
        // Example: contentWidth 600 and startX 30. setProgress(0.5) gives 330, and
        // setProgress(1.7) is clamped to 1, giving 630.
        progressX = (startX + this.progress * contentWidth).toInt()
        invalidate()
    }

    fun setProgressTitleShowAble(provider: ProgressTitleProvider?) {
        progressTitleProvider = provider
    }

    fun setRepeatRangA(durationRatio: Float) {
        // This is the only place repeatPaint is created, and onDraw uses it whenever either repeat
        // x is set.
        repeatPaint = Paint()
        repeatPaint.isAntiAlias = true
        repeatPaint.strokeWidth = i_2.u(1.5f)
        repeatPaint.textSize = i_2.A0(15f)
        repeatPaint.color = getResources().getColor(R.color.colorAccent)
        repeatPaint.textAlign = Paint.Align.CENTER
        // Stores a pixel x, not the ratio, so onSizeChanged does not move it. A call before the
        // first layout yields startX, since contentWidth is still 0.
        this.repeatStartX = (this.contentWidth * durationRatio + this.startX).toInt()
        invalidate()
    }

    fun setRepeatRangB(durationRatio: Float) {
        // Same stored-pixel mapping as point A; passing A's ratio gives an empty shaded span.
        this.repeatEndX = (this.contentWidth * durationRatio + this.startX).toInt()
        invalidate()
    }

    fun setTableItems(items: ArrayList<TextLabelMeasure>, maxTimeLabel: String?) {
        if (!TextUtils.isEmpty(maxTimeLabel)) {
            // A non-empty label replaces the default inset, narrowing or widening the track to fit
            // it; TextUtils.isEmpty treats null as empty.
            startX = textPaint.measureText(maxTimeLabel) / 2
        }
        tableItems.clear()
        tableItems.addAll(items)
        // Marks are recomputed after the table, so they use the new startX and contentWidth.
        // progressX keeps its old value until the next setProgress or size change.
        updateTablePositions()
        updateMarkPositions()
        invalidate()
    }
}
