/*
 * A wave view with a movable position marker: a position fraction is stored in progress2, turned
 * into the pixel column progressX, and drawn as a vertical line that is either full height or
 * split around a time label. Positions come in through setProgress, either as a time in the same
 * unit as duration or as a fraction. Touches either drag the marker when they start near its
 * column or jump it to a tapped column, and each new time is reported to seekListener. Highlight
 * segments given as start/end times are turned into fractions of duration and passed to the
 * superclass, so they are rebuilt whenever duration or the segments change. After each touch ends,
 * hideRunnable is posted one second later on a Handler created on first use.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import app.ads.DispatchRunnable3
import kotlin.jvm.internal.i_2
import kotlin.math.abs
import app.seekbar.SeekListener

open class RangeProgressView : WaveView {
    /**
     * Current position as a fraction of duration. setProgress turns negative values into 0, and
     * the touch code writes raw values here before passing them through setProgress.
     */
    @JvmField var progress2 = 0f
    @JvmField var seekListener: SeekListener? = null
    @JvmField var touchDownX = 0f
    @JvmField var touching = false
    @JvmField var duration = 0L
    @JvmField var draggingThumb = false
    @JvmField var dragStartProgress = 0f
    /**
     * Marker column, startX + progress2 * contentWidth truncated to an Int; recomputed in
     * setProgress and onSizeChanged.
     */
    @JvmField var progressX = 0
    @JvmField var paint2: Paint = Paint()
    /**
     * Set in initPaint2 and used three ways: as the label text size, as half the height of the
     * label gap, and as the pixel distance within which a press grabs the marker.
     */
    @JvmField var textSize = 0f
    /**
     * True after construction, so the marker is a plain full-height line; the first ACTION_DOWN
     * clears it and the label then stays shown.
     */
    @JvmField var singleMode = false
    @JvmField var hideRunnable: DispatchRunnable3? = null
    @JvmField var handler: Handler? = null
    @JvmField var highlightSegments: List<LongArray?>? = null
    @JvmField var highlightColor2: Int = 0

    constructor(context: Context) : super(context) {
        initPaint2()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint2()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initPaint2()
    }

    private val contentHeight: Int
        get() = height - paddingTop - paddingBottom

    private val contentWidth: Int
        get() = width - paddingStart - paddingEnd

    private val startX: Int
        get() = paddingStart

    private val startY: Int
        get() = paddingTop

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (singleMode) {
            canvas.drawLine(
                progressX.toFloat(),
                startY.toFloat(),
                progressX.toFloat(),
                (startY + contentHeight).toFloat(),
                paint2
            )
        } else {
            // The label band runs from startY + 2*textSize to startY + 4*textSize; the two lines
            // are drawn above and below it, leaving the band free for the text.
            val y = (startY + textSize * 2).toFloat()
            canvas.drawLine(
                progressX.toFloat(),
                startY.toFloat(),
                progressX.toFloat(),
                y,
                paint2
            )
            canvas.drawLine(
                progressX.toFloat(),
                y + textSize * 2,
                progressX.toFloat(),
                (startY + contentHeight).toFloat(),
                paint2
            )
            // The text is centered on progressX because paint2 uses center alignment, with its
            // baseline 1.33 text sizes into the band; the value passed is the time at the marker,
            // duration * progress2.
            canvas.drawText(
                i_2.A((duration * progress2).toLong()),
                progressX.toFloat(),
                y + textSize * 1.33f,
                paint2
            )
        }
    }

    fun setOnSeekBarChangeListener(listener: SeekListener?) {
        seekListener = listener
    }

    fun setProgress(position: Long) {
        // External updates are ignored while the user drags the marker, so playback progress
        // doesn't pull it away from the finger.
        if (touching && draggingThumb) {
            return
        }
        // Converts a time to a fraction, e.g. position 30000 with duration 60000 gives 0.5; a
        // duration that is not positive puts the marker at 0.
        setProgress(if (duration <= 0) 0f else (position.toDouble() / duration).toFloat())
    }

    override fun setProgress(value: Float) {
        if (value < 0) progress2 = 0f
        else progress2 = value
        // E.g. paddingStart 10, width 210 and paddingEnd 10 give contentWidth 190, so a progress
        // of 0.5 maps to column 105.
        progressX = (startX + progress2 * contentWidth).toInt()
        super.setProgress(progress2)
    }

    fun setDuration(duration: Long, list: ArrayList<Long>?) {
        // Only a changed duration rebuilds the highlight fractions, since they are computed from
        // it.
        if (this.duration == duration) {
            return
        }
        this.duration = duration
        refreshHighlightRanges()
    }

    fun setHighlightSegments(segments: List<LongArray>?, color: Int) {
        highlightSegments = segments
        highlightColor2 = color
        refreshHighlightRanges()
    }

    fun refreshHighlightRanges() {
        // With no positive duration or no segments there is nothing to show; the view is
        // invalidated only if ranges were set before.
        if (duration <= 0 || !highlightSegments.isNullOrEmpty().not()) {
            if (highlightRanges != null) {
                highlightRanges = null
                invalidate()
            }
            return
        }

        val ranges = ArrayList<FloatArray>(highlightSegments!!.size)
        for (segment in highlightSegments!!) {
            // Entries that are null, shorter than two values, or not strictly increasing are
            // skipped.
            if (segment == null || segment.size < 2 || segment[1] <= segment[0]) {
                continue
            }
            val start = (segment[0].toDouble() / duration).toFloat().coerceIn(0f, 1f)
            var end = (segment[1].toDouble() / duration).toFloat().coerceIn(0f, 1f)
            // Clamping can collapse a segment onto an edge, e.g. [-500, 0] with duration 10000
            // gives 0 and 0, so end becomes 0.000001 to keep a nonzero width; at the upper edge
            // the cap at 1 leaves both values at 1.
            if (end <= start) {
                end = (start + 0.000001f).coerceAtMost(1f)
            }
            ranges.add(floatArrayOf(start, end))
        }
        super.setHighlightRanges(ranges, highlightColor2)
    }


    final override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting the rest of this gesture; UP and CANCEL
                // release it.
                parent?.requestDisallowInterceptTouchEvent(true)
                touching = true
                touchDownX = event.x
                // Removes a pending hideRunnable so it doesn't run while the finger is down.
                handler?.let { h ->
                    hideRunnable?.let { h.removeCallbacks(it) }
                }
                singleMode = false
                // A press within textSize pixels of the marker starts a drag; any other press can
                // only end as a tap.
                draggingThumb = abs(touchDownX - progressX) < textSize
                if (draggingThumb) {
                    dragStartProgress = progress2
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (draggingThumb) {
                    // The marker moves by the finger's offset relative to the content width, e.g.
                    // a 50 px drag across a 200 px width from 0.25 gives 0.5; the listener gets
                    // true during moves and false on release.
                    val newProgress = dragStartProgress + (event.x - touchDownX) / contentWidth
                    setProgress(newProgress)
                    seekListener?.onSeekTo(
                        (duration * newProgress).toLong(),
                        true
                    )
                }
            }

            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                touching = false
                if (draggingThumb) {
                    progress2 = dragStartProgress + (event.x - touchDownX) / contentWidth
                } else {
                    // Any difference between the down and up x, however small, counts as a swipe
                    // rather than a tap, so no seek is reported.
                    if (event.x != touchDownX) {
                        scheduleAutoHide()
                        return true
                    }
                    // A tap jumps to the touched column, e.g. x 110 with startX 10 and
                    // contentWidth 200 gives 0.5.
                    progress2 = (event.x - startX) / contentWidth
                }
                // setProgress turns a negative result into 0 and moves progressX before the final
                // seek is reported.
                setProgress(progress2)
                scheduleAutoHide()
                seekListener?.onSeekTo(
                    (duration * progress2).toLong(),
                    false
                )
            }

            // A cancelled gesture reports no seek and leaves the marker where the last move put
            // it.
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                touching = false
                scheduleAutoHide()
            }
        }
        return true
    }

    /**
     * Removing before posting keeps only one post pending, so it runs 1000 ms after the most
     * recent touch end.
     */
    fun scheduleAutoHide() {
        if (handler == null) {
            handler = Handler()
        }
        if (hideRunnable == null) {
            hideRunnable = DispatchRunnable3(this, 17)
        }
        handler!!.removeCallbacks(hideRunnable!!)
        handler!!.postDelayed(hideRunnable!!, 1000)
    }

    fun initPaint2() {
        singleMode = true
        textSize = i_2.A0(12f)
        paint2 = Paint().apply {
            isAntiAlias = true
            strokeWidth = i_2.u(2f)
            color = -0x10000
            textSize = this@RangeProgressView.textSize
            textAlign = Paint.Align.CENTER
            strokeCap = Paint.Cap.ROUND
        }
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // contentWidth depends on the new size, so the column is recomputed from the stored
        // fraction.
        progressX = (startX + progress2 * contentWidth).toInt()
    }

    open val waveView: WaveView
        get() = this
}
