/*
 * Draws a horizontal time track with two draggable range markers and a playback cursor, and turns
 * touches into marker moves or seeks. onLayout derives the geometry (insets, track width, unit
 * size, band position) and creates the TimePickerThumbs holder once; onDraw and onTouchEvent both
 * read that geometry, so neither gives meaningful results before the first layout. A pixel maps to
 * seconds as its offset from horizontalPadding over trackWidth, times totalDuration. A press on
 * the cursor, or between the markers when seeking is enabled, moves the playback position and
 * reports milliseconds to the seek listener. Other presses select and drag a marker and finish
 * through TimePickerThumbs.notifyRange; one second after a seek drag ends, a posted runnable
 * restores the plain single-line cursor.
 */
package com.solvavan.superrecorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.audio.ForwardingCallback
import com.applovin.impl.sdk.ad.g_2
import kotlin.jvm.internal.i_2
import kotlin.math.abs
import app.ui.result.OnSeekChangeListener
import app.ui.result.OnTimeClickListener
import app.ui.result.PickerTimeListener
import app.ui.result.TimePickerMarker

/**
 * 时间选择器
 *
 */
class TimePicker : View {
    /**
     * Holds both markers and the drag state; created by the first onLayout and kept across later
     * layouts, so marker positions survive relayout.
     */
    var timeRange: TimePickerThumbs? = null
    /**
     * Vertical centre of the shaded band: 65% of the height left after bottom padding.
     */
    var trackY = 0f
    /**
     * Top of the cursor area: 30% of that same height.
     */
    @JvmField var topY = 0f
    /**
     * Inset on each side of the track; an x equal to it maps to time 0, and viewWidth minus it
     * maps to totalDuration.
     */
    @JvmField var horizontalPadding = 0f
    var bottomPadding = 0f
    /**
     * Base length for stroke widths, text offsets and touch slop; the vertical hit-test thresholds
     * in onTouchEvent are multiples of it.
     */
    @JvmField var unitSize = 0f
    /**
     * Track length in pixels: viewWidth minus both insets; zero before layout.
     */
    @JvmField var trackWidth = 0f
    lateinit var fillPaint: Paint
    lateinit var linePaint: Paint
    var viewWidth = 0
    // 播放进度 (0..1)
    var progress = 0f
    @JvmField
    var pickerTimeListener: PickerTimeListener? = null
    var seekChangeListener: OnSeekChangeListener? = null
    /**
     * Created on the first finished seek drag; setProgressByTouchEvent cancels it while a drag is
     * running so the time label stays visible.
     */
    var resetRunnable: Runnable? = null
    var delayHandler: Handler? = null
    /**
     * True draws the cursor as one unbroken line; false splits it around the elapsed-time text
     * while seeking.
     */
    var isSingleCursor = false
    var seekEnabled = false
    var isProgressDragging = false
    val rangeColor = -0x56000000
    @JvmField val accentColor = -0xff8002
    @JvmField val inactiveColor = -0x666667

    /**
     * Assigning the current mode returns early and skips the redraw.
     */
    var mode: Mode = Mode.SAVE
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    /**
     * Changing the duration rescales the time of every marker position, so when a marker is
     * selected the listener is cast to g_2 and b receives the recomputed start and end seconds
     * plus whether the start marker is the selected one.
     */
    var totalDuration: Float = 1200f
        set(value) {
            field = value
            invalidate()

            pickerTimeListener?.let {
                // The trackWidth > 0 test keeps pixelToTime from dividing by zero before the first
                // layout.
                if (trackWidth > 0 && timeRange != null && (timeRange!!.startThumb.selected ||
                            timeRange!!.endThumb.selected)
                ) {
                    val startTime =
                        pixelToTime(timeRange!!.startThumb.x - horizontalPadding)
                    val endTime =
                        pixelToTime(timeRange!!.endThumb.x - horizontalPadding)
                    (it as g_2).b(
                        startTime,
                        endTime, timeRange!!.startThumb.selected
                    )
                }
            }
        }

    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaints()
    }

    fun initPaints() {
        fillPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            strokeCap = Paint.Cap.BUTT
            strokeJoin = Paint.Join.ROUND
        }
        linePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            strokeCap = Paint.Cap.ROUND
        }
        // The view therefore starts with the single-line cursor and no time label.
        isSingleCursor = true
    }

    /**
     * Callers pass an x already reduced by horizontalPadding. Example: trackWidth 300 and
     * totalDuration 1200 turn a pixel offset of 75 into 75 / 300 * 1200 = 300 seconds.
     */
    fun pixelToTime(pixel: Float): Float {
        return pixel / trackWidth * totalDuration
    }

    /**
     * Before layout creates the markers, the range covers the whole recording: 0 to totalDuration.
     */
    val endTime: Float
        get() {
            return if (timeRange != null) {
                pixelToTime(
                    timeRange!!.endThumb.x - horizontalPadding
                )
            } else {
                totalDuration
            }
        }

    val startTime: Float
        get() {
            return if (timeRange != null) {
                pixelToTime(
                    timeRange!!.startThumb.x - horizontalPadding
                )
            } else {
                0f
            }
        }

    /**
     * Switches to the split cursor, clamps the track fraction to 0..1 and reports it in
     * milliseconds. Example: touchX 186 with padding 36 and trackWidth 300 gives progress 0.5;
     * with totalDuration 1200 the listener receives 600000.
     */
    private fun setProgressByTouchEvent(touchX: Float) {
        val runnable = resetRunnable
        if (delayHandler != null && runnable != null) {
            delayHandler!!.removeCallbacks(runnable)
        }
        isSingleCursor = false
        progress = (touchX - horizontalPadding) / trackWidth
        if (progress < 0) {
            progress = 0f
        }
        if (progress > 1) {
            progress = 1f
        }
        invalidate()
        if (seekChangeListener != null) {
            (seekChangeListener as ForwardingCallback).updateProgress((progress * totalDuration * 1000).toInt(), isProgressDragging)
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint.color = rangeColor
        if (timeRange != null) {
            val thumbs = timeRange as TimePickerThumbs
            val picker: TimePicker = thumbs.picker
            val pickerMode = picker.mode
            val startMarker: TimePickerMarker = thumbs.startThumb
            val endMarker: TimePickerMarker = thumbs.endThumb
            // SAVE shades the parts of the track outside the markers; DELETE shades only the span
            // between them.
            if (pickerMode == Mode.SAVE) {
                canvas.drawLine(
                    picker.horizontalPadding, picker.trackY,
                    startMarker.x, picker.trackY, picker.fillPaint
                )
                canvas.drawLine(
                    endMarker.x, picker.trackY,
                    picker.viewWidth - picker.horizontalPadding, picker.trackY, picker.fillPaint
                )
            } else if (pickerMode == Mode.DELETE) {
                canvas.drawLine(
                    startMarker.x,
                    picker.trackY, endMarker.x, picker.trackY, picker.fillPaint
                )
            }
            val distance = endMarker.x - startMarker.x
            // Markers closer than 7 units have their textY values pushed apart symmetrically so
            // the labels don't overlap. Example: unitSize 8 and markers 36 px apart give offset
            // (56 - 36) / 2 = 10, so the textY values end up 56 px apart.
            if (distance < picker.unitSize * 7) {
                val offset = (picker.unitSize * 7 - distance) / 2
                startMarker.textY = startMarker.x - offset
                endMarker.textY = endMarker.x + offset
            } else {
                startMarker.textY = startMarker.x
                endMarker.textY = endMarker.x
            }
            TimePickerMarker.drawMarker(startMarker, canvas)
            TimePickerMarker.drawMarker(endMarker, canvas)
        }
        // A negative progress hides the cursor entirely.
        if (progress >= 0) {
            val pos = progress * trackWidth
            val playX = pos + horizontalPadding
            linePaint.color = -0x10000
            linePaint.strokeWidth = unitSize * 0.15f
            val timeTextBottomY = height - bottomPadding - unitSize / 2
            if (isSingleCursor) {
                canvas.drawLine(
                    playX,
                    topY + unitSize, playX, timeTextBottomY,
                    linePaint
                )
            } else {
                // The split cursor is a 2-unit stub, then a 3-unit gap whose text baseline sits 2
                // units below the stub, then the rest of the line down to the knob.
                val timeTextY = topY + unitSize
                val lineTopY = unitSize * 2 + timeTextY
                canvas.drawLine(playX, timeTextY, playX, lineTopY, linePaint)
                canvas.drawLine(
                    playX,
                    unitSize * 3 + lineTopY, playX, timeTextBottomY,
                    linePaint
                )
                val time =
                    formatTime(progress * totalDuration)
                canvas.drawText(time, playX, unitSize * 2 + lineTopY, linePaint)
            }
            // A one-unit stroke with the round cap makes drawPoint render the knob at the bottom
            // of the line.
            linePaint.strokeWidth = unitSize
            canvas.drawPoint(playX, timeTextBottomY, linePaint)
        }
    }

    /**
     * Recomputes all geometry from the new bounds on every layout, but creates timeRange only on
     * the first one.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bottomPadding = paddingBottom.toFloat()
        viewWidth = right - left
        val trackHeight = bottom - top - bottomPadding
        topY = 0.3f * trackHeight
        trackY = 0.65f * trackHeight
        horizontalPadding = i_2.u(36.0f)
        trackWidth = viewWidth - horizontalPadding - horizontalPadding
        unitSize = i_2.u(8.0f)
        // Band thickness; drawn centred on trackY. Example: trackHeight 200 and unitSize 8 give
        // topY 60 and width 200 - 60 - 16 = 124, so the band spans y 68 to 192 around trackY 130.
        fillPaint.strokeWidth = trackHeight - topY - 2 * unitSize
        if (timeRange == null) {
            timeRange = TimePickerThumbs(this, viewWidth, trackHeight)
        }
    }

    /**
     * Returns true for every gesture it keeps so the later MOVE and UP events arrive here; cases
     * it does not handle go to View's own handling.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val touchX = event.x
        if (MotionEvent.ACTION_DOWN == action) {
            val touchY = event.y
            var shouldSelectThumb = false
            // Below the top 3 units, a press within one unit of the cursor starts a seek drag
            // unless either marker lies within 30 px, so a nearby marker takes priority over the
            // cursor.
            if (seekEnabled && touchY > 3 * unitSize) {
                if (abs(horizontalPadding + trackWidth * progress - touchX) < unitSize
                    && (timeRange == null || (abs(timeRange!!.startThumb.x - touchX) >= 30
                            && abs(timeRange!!.endThumb.x - touchX) >= 30))
                ) {
                    isProgressDragging = true
                    shouldSelectThumb = true
                }
            }
            if (!shouldSelectThumb) {
                timeRange!!.active = false
                // The press x clamped to the track ends is stored as thumbRadius and subtracted
                // again on MOVE, so a marker moves by the finger's displacement instead of jumping
                // under it.
                val thumbRadius: Float = when {
                    touchX < horizontalPadding -> {
                        horizontalPadding
                    }
                    touchX > viewWidth - horizontalPadding -> {
                        viewWidth - horizontalPadding
                    }
                    else -> {
                        touchX
                    }
                }
                timeRange!!.thumbRadius = thumbRadius

                // 当在 时间点处按下时
                val thumb1 = timeRange!!.startThumb
                val thumb2 = timeRange!!.endThumb
                // Presses in the top 3 units hit-test the marker labels at textY with a 5-unit
                // slop; the start label is tested first, and lastTouchX lets MOVE skip events at
                // the same x.
                if (touchY < 3 * unitSize && abs(thumb1.textY - touchX) < 5 * unitSize) {
                    timeRange!!.lastTouchX = touchX
                    thumb1.selected = true
                    timeRange!!.touchOffset = thumb1.x
                    thumb2.selected = false
                    timeRange!!.active = true
                } else if (touchY < 3 * unitSize && abs(thumb2.textY - touchX) < 5 * unitSize) {
                    timeRange!!.lastTouchX = touchX
                    thumb2.selected = true
                    timeRange!!.touchOffset = thumb2.x
                    thumb1.selected = false
                    timeRange!!.active = true
                } else if (touchX < thumb1.x + 30) {
                    thumb1.selected = true
                    timeRange!!.touchOffset = thumb1.x
                    thumb2.selected = false
                } else if (touchX > thumb2.x - 30) {
                    thumb2.selected = true
                    timeRange!!.touchOffset = thumb2.x
                    thumb1.selected = false
                } else {
                    if (seekEnabled) {
                        isProgressDragging = true
                        setProgressByTouchEvent(touchX)
                        return true
                    } else {
                        return super.onTouchEvent(event)
                    }
                }
            } // else seek ok
            // Stops a scrolling parent from taking over the gesture once a marker or the cursor is
            // held.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (MotionEvent.ACTION_MOVE == action) {
            if (isProgressDragging) {
                setProgressByTouchEvent(touchX)
            } else {
                if (timeRange!!.lastTouchX != touchX) {
                    val thumb1 = timeRange!!.startThumb
                    if (thumb1.selected) {
                        // New x is the marker's press-time x plus the finger displacement, held at
                        // least edgeInset before the end marker and not left of the track.
                        // Example: marker at 100, pressed at 110, moved to 130 gives 120.
                        var selfX = touchX + timeRange!!.touchOffset - timeRange!!.thumbRadius
                        selfX =
                            selfX.coerceAtMost(timeRange!!.endThumb.x - timeRange!!.edgeInset)
                        thumb1.x = selfX.coerceAtLeast(horizontalPadding)
                        invalidate()
                    } else if (timeRange!!.endThumb.selected) {
                        // Mirror of the start-marker case: kept at least edgeInset after the start
                        // marker and not past the track's right end.
                        var selfX = touchX + timeRange!!.touchOffset - timeRange!!.thumbRadius
                        selfX =
                            selfX.coerceAtLeast(thumb1.x + timeRange!!.edgeInset)
                        timeRange!!.endThumb.x =
                            selfX.coerceAtMost(viewWidth - horizontalPadding)
                        invalidate()
                    } else {
                        return super.onTouchEvent(event)
                    }
                }
                invalidate()
            }
        } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            // Posts the return to the single-line cursor 1000 ms later; removing first keeps only
            // one reset pending. The final report carries isProgressDragging already set to false.
            if (isProgressDragging) {
                if (delayHandler == null) {
                    delayHandler = Handler()
                }
                if (resetRunnable == null) {
                    resetRunnable = Runnable {
                        isSingleCursor = true
                        invalidate()
                    }
                }
                delayHandler!!.removeCallbacks(resetRunnable!!)
                delayHandler!!.postDelayed(resetRunnable!!, 1000)
                isProgressDragging = false
                invalidate()
                if (seekChangeListener != null) {
                    (seekChangeListener as ForwardingCallback).updateProgress((progress * totalDuration * 1000).toInt(), isProgressDragging)
                }
            } else {
                // A marker drag ends by handing the release x to TimePickerThumbs.notifyRange.
                TimePickerThumbs.notifyRange(timeRange!!, touchX)
            }
        }
        return true
    }

    /**
     * time is in milliseconds. Example: 300000 with totalDuration 1200 and trackWidth 300 places
     * the marker 75 px past the inset; it is kept 1 px off the other marker so start stays left of
     * end.
     */
    fun setCurrentTime(time: Long, isStartTime: Boolean) {
        if (timeRange != null) {
            var x = time / 1000f / totalDuration * trackWidth + horizontalPadding
            val thumb: TimePickerMarker
            if (isStartTime) {
                if (x >= timeRange!!.endThumb.x) {
                    x = timeRange!!.endThumb.x - 1f
                }
                thumb = timeRange!!.startThumb
            } else {
                if (x <= timeRange!!.startThumb.x) {
                    x = timeRange!!.startThumb.x + 1f
                }
                thumb = timeRange!!.endThumb
            }
            thumb.x = x
            TimePickerThumbs.notifyRange(timeRange!!, -1f)
        }
    }

    fun setOnSeekChangeListener(onSeekChangeListener: OnSeekChangeListener?) {
        seekChangeListener = onSeekChangeListener
    }

    fun setOnTimeClickListener(onTimeClickListener: OnTimeClickListener?) {
    }

    fun setPickerTimeListener(pickerTimeListener: PickerTimeListener?) {
        this.pickerTimeListener = pickerTimeListener
    }

    /**
     * Moves and selects the end marker at the cursor only when the cursor is right of the start
     * marker; otherwise nothing changes.
     */
    fun setProgressToEnd() {
        if (timeRange != null) {
            val x = horizontalPadding + trackWidth * progress
            if (x > timeRange!!.startThumb.x) {
                timeRange!!.startThumb.selected = false
                timeRange!!.endThumb.selected = true
                timeRange!!.endThumb.x = x
                TimePickerThumbs.notifyRange(timeRange!!, -1f)
            }
        }
    }

    /**
     * Mirror of setProgressToEnd: acts only when the cursor is left of the end marker.
     */
    fun setProgressToStart() {
        if (timeRange != null) {
            val x = horizontalPadding + trackWidth * progress
            if (x < timeRange!!.endThumb.x) {
                timeRange!!.startThumb.selected = true
                timeRange!!.endThumb.selected = false
                timeRange!!.startThumb.x = x
                TimePickerThumbs.notifyRange(timeRange!!, -1f)
            }
        }
    }

    /**
     * 允许时间SEEK
     * @param seekAble
     */
    fun setSeekAble(seekAble: Boolean) {
        seekEnabled = seekAble
    }

    enum class Mode {
        SAVE,
        DELETE
    }

    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Fractions are truncated, not rounded. Example: 75.36 s gives minute 1, 15 whole seconds
         * and tenth 3, formatted as 01:15.3.
         */
        @JvmStatic fun formatTime(second: Float): String {
            val minute = (second / 60f).toInt()
            val modSecond = second % 60f
            val realSecond = modSecond.toInt()
            val tenthSecond = ((modSecond - realSecond) * 10).toInt()
            return String.format("%02d:%02d.%d", minute, realSecond, tenthSecond)
        }
    }
}
