/*
 * Draws a scrollable video timeline: a row of thumbnail bitmaps, one or more selection sections
 * with left and right handles, and an indicator drawable, and converts between pixels on the strip
 * and milliseconds of video. In NORMAL mode one default section is used; in CUT mode the sections
 * in the list are used, and SegmentFinder.findSegment picks the current one by mode. Touch input
 * either resizes a section by a handle or scrolls the strip. Scrolling moves timeline.bounds and
 * the section bounds together, and a fling is continued by the Scroller in computeScroll. Every
 * time is the position on the strip divided by the strip width, times timeline.durationMs, so all
 * time getters return 0 while durationMs is 0.
 */
package com.solvavan.superrecorder.view.dorrivia;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.fragment.app.y_2;
import androidx.viewpager.widget.g_2;

import app.dorrivia.DorriViaTrack;
import app.dorrivia.OnIndicatorChangedListener;
import app.dorrivia.OnSectionChangedListener;
import app.dorrivia.SliderHandle;
import app.dorrivia.SliderSection;
import app.dorrivia.ThumbnailLoadTask;
import app.dorrivia.ThumbnailStrip;
import app.dorrivia.TimelineStyle;
import app.dorrivia.TimelineView;

import com.solvavan.superrecorder.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoDorriViaView extends View implements TimelineView, DorriViaTrack {
    /**
     * Copied into every Segment built by getCutSegment; a non-empty value here makes the next
     * setVideoPath reset the mode and sections.
     */
    public String videoPath;
    /**
     * Holds the strip bounds, bitmaps, paint and durationMs used by every pixel-to-time
     * conversion; scrolling moves these bounds rather than the View's own scroll position.
     */
    public final ThumbnailStrip timeline;
    public final TimelineStyle style;
    /**
     * defaultSegment serves NORMAL mode and the segments list serves CUT mode; the constructor
     * creates the list, and setMode(NORMAL) and setVideoPath clear it.
     */
    public final SegmentFinder segments;
    /**
     * Throughout this class indicator.b is read as the indicator's Rect and indicator.c as its
     * Drawable; indicator.e is passed the new left and top.
     */
    public final g_2 indicator;

    /**
     * Used only for flings started on ACTION_UP; computeScroll uses up the offsets it produces.
     */
    public final Scroller scroller;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Obtained on the first touch event and cleared on each ACTION_DOWN, so the fling velocity
     * only covers the current gesture.
     */
    public VelocityTracker velocityTracker;
    /**
     * Down position, used on ACTION_UP to hit-test a tap on a section.
     */
    public float downX;
    public float downY;
    /**
     * X of the previous event; each ACTION_MOVE takes its dx from this value and then stores its
     * own x here.
     */
    public float lastX;
    /**
     * Scroller x already used up by computeScroll; ACTION_DOWN resets it to 0 because the fling's
     * start x is taken from getScrollX().
     */
    public int lastScrollX;

    public boolean offsetToStartTime;
    /**
     * When false, sections are not drawn and a touch on a handle does not start a handle drag.
     */
    public boolean drawSection;

    /**
     * Margin in pixels kept at each view edge: checkHandleBoundary reports -1 inside it, and
     * isLongSegment subtracts it twice from the view width.
     */
    public int handleWidth;

    /**
     * Set by any ACTION_MOVE; when it is still false on ACTION_UP the gesture counts as a tap.
     */
    public boolean moved;
    /**
     * While true, ACTION_MOVE events only feed the velocity tracker; ACTION_UP sets it back to
     * false.
     */
    public boolean ignoreMove;
    /**
     * Chosen on ACTION_DOWN and kept for the whole gesture, so a drag that starts on a handle
     * never scrolls the strip.
     */
    public boolean handleDragging;

    public OnSectionChangedListener sectionListener;
    public OnIndicatorChangedListener indicatorListener;

    /**
     * Each ACTION_MOVE removes any pending messages with what 1 from this handler when it is set.
     */
    public PlaybackScrollHandler handler;

    /**
     * Last duration in ms of the current section in CUT mode, written by updateSectionDuration and
     * setDuration.
     */
    public long cutDuration;
    /**
     * Last duration in ms of the default section in NORMAL mode; setPreviewAll stores
     * Long.MAX_VALUE here.
     */
    public long previewDuration;
    /**
     * Lower bound in ms for a section's width while a handle is dragged, converted to pixels by
     * timeToPixels.
     */
    public long minDuration;

    /**
     * NORMAL works on one default section; CUT works on the section list and keeps the indicator
     * at the view centre.
     */
    public static enum Mode {
        NORMAL, CUT
    }

    public Mode mode = Mode.NORMAL;
    /**
     * Kept here and copied to timeline.startTime by setStartTime.
     */
    public long startTime;

    public VideoDorriViaView(Context context) {
        this(context, null);
    }

    public VideoDorriViaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDorriViaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Makes sure onDraw is called, because all content (thumbnails, sections, indicator) is
        // painted there and not by child views.
        setWillNotDraw(false);
        scroller = new Scroller(context);

        // 40 dp converted to pixels; attribute 3 may override it at the handleWidth assignment
        // further down.
        handleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        timeline = new ThumbnailStrip();
        timeline.listener = this;

        SegmentFinder find = new SegmentFinder();
        find.segments = new ArrayList<>();
        segments = find;

        // Every read below passes the value set just before it as the default, so a missing
        // attribute keeps that default; the array is recycled only after the last read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoDorriViaView);
        TimelineStyle style = new TimelineStyle();
        style.sections = new ArrayList<>();
        style.handleWidth = (int) y_2.b(context, TypedValue.COMPLEX_UNIT_DIP, 10);
        style.strokeColor = 0xFFFFFFFF;
        style.strokeWidth = (int) y_2.b(context, TypedValue.COMPLEX_UNIT_DIP, 2);
        style.fillColor = 0x66007FFE;
        style.strokeColor = a.getColor(0, style.strokeColor);
        style.strokeWidth = a.getDimensionPixelOffset(1, style.strokeWidth);
        style.fillColor = a.getColor(2, style.fillColor);
        style.handleWidth = a.getDimensionPixelOffset(7, style.handleWidth);
        Drawable d = a.getDrawable(5);
        // Falls back to the bundled left and right handle drawables when the attributes give none.
        style.leftHandleDrawable = d == null ? context.getResources().getDrawable(R.drawable.ic_slider_left) : d;
        d = a.getDrawable(6);
        style.rightHandleDrawable = d == null ? context.getResources().getDrawable(R.drawable.ic_slider_right) : d;
        this.style = style;

        handleWidth = a.getDimensionPixelOffset(3, handleWidth);
        d = a.getDrawable(4);
        if (d == null) {
            d = context.getResources().getDrawable(R.drawable.ic_slider_indicator);
        }

        // The indicator drawable's bounds start at 0,0 and are never moved; onDraw translates the
        // canvas to the indicator Rect instead, so only the width and height set here matter.
        indicator = new g_2(5);
        indicator.c = d;
        int iconWidth = indicator.c();
        Drawable indicatorDrawable = (Drawable) indicator.c;
        if (indicatorDrawable == null) {
            throw new RuntimeException("drawable is null on indicator");
        }
        d.setBounds(0, 0, iconWidth, indicatorDrawable.getIntrinsicHeight());

        a.recycle();

        // Defaults in milliseconds; cutDuration and previewDuration are replaced as soon as a
        // section is resized or setDuration runs.
        minDuration = 500;
        previewDuration = 3300;
        cutDuration = 1000;
        offsetToStartTime = true;
        drawSection = true;
        segments.segments.clear();
        this.mode = Mode.NORMAL;
    }

    /**
     * Called by the framework while drawing. Each step takes the scroller's x change since the
     * last step, clamps it so the strip cannot slide past its limit, applies it to the sections
     * and the strip, and posts a redraw so the next step follows. The clamps treat
     * timeline.scrollBy(dx) as adding dx to the strip's left and right.
     */
    @Override
    public final void computeScroll() {
        if (timeline == null) return;

        // Returns false once the fling has ended, after which nothing moves.
        if (scroller.computeScrollOffset()) {
            int newScrollX = scroller.getCurrX();
            int dx = newScrollX - lastScrollX;


            SliderSection section = segments.defaultSegment;
            Rect textureBounds = timeline.bounds;
            if (section != null) {
                // A short section in NORMAL mode stays fixed while the strip slides under it, so
                // the strip must keep covering the section; a long section or CUT mode instead
                // keeps the strip covering the indicator.
                if (mode == Mode.NORMAL && !isLongSegment(section)) {
                    Rect sectionBounds = section.bounds;
                    // Example: strip left 100, section left 150, dx 80 gives 180 > 150, so dx
                    // becomes 50 and the strip's left stops exactly at the section's left.
                    if (dx > 0 && textureBounds.left + dx > sectionBounds.left) {
                        dx = sectionBounds.left - textureBounds.left;
                    } else if (dx < 0 && textureBounds.right + dx < sectionBounds.right) {
                        dx = sectionBounds.right - textureBounds.right;
                    }
                    // The section does not move here, so its offset into the strip is worked out
                    // for the strip after scrollBy(dx): section left 150, strip left 100, dx 30
                    // gives 20.
                    section.startOffset = sectionBounds.left - textureBounds.left - dx;
                } else {
                    Rect indicatorBounds = (Rect) indicator.b;
                    if (dx > 0 && textureBounds.left + dx > indicatorBounds.left) {
                        dx = indicatorBounds.left - textureBounds.left;
                    } else if (dx < 0 && textureBounds.right + dx < indicatorBounds.right) {
                        dx = indicatorBounds.right - textureBounds.right;
                    }
                    if (dx != 0) {
                        switch (mode) {
                            case CUT:
                                // Every section moves with the strip. forceVisible is decided from
                                // each section's bounds before this step's offset, marking the
                                // section that covers the indicator.
                                for (SliderSection s : segments.segments) {
                                    if (s == null) continue;
                                    Rect r = s.bounds;
                                    if (r.contains(indicatorBounds)) {
                                        s.forceVisible = true;
                                    } else {
                                        s.forceVisible = false;
                                    }
                                    s.offset(dx);
                                }
                                break;
                            case NORMAL:
                                // A long NORMAL section moves with the strip, so its startOffset
                                // is unchanged.
                                section.offset(dx);
                                break;
                        }
                    }
                }
            }
            // A clamped dx of 0 means the strip has reached a limit, so the fling is stopped;
            // lastScrollX is then left as it was.
            if (dx == 0) {
                scroller.abortAnimation();
            } else {
                timeline.scrollBy(dx);
                postInvalidate();

                if (indicatorListener != null) {
                    indicatorListener.onProgressChanged(getIndicatorTime(), false);
                }

                lastScrollX = newScrollX;
            }
        }

    }

    /**
     * Maps a time in ms to a width in pixels on the strip, truncated: with durationMs 10000 and a
     * 2000 px strip, 500 ms gives 100 px. Returns 0 while the strip has no width.
     */
    public final int timeToPixels(long time) {
        int timelinePixels = 0;
        if (timeline != null) {
            Rect bounds = timeline.bounds;
            int w = bounds.width();
            if (w > 0) {
                timelinePixels = (int) ((float) time / timeline.durationMs * w);
            }
        }
        return timelinePixels;
    }


    // Returns 1 if the handle may move by dx, -1 if it reaches the view edge, 0 if it would hit a neighbour or the timeline end.
    public final int checkHandleBoundary(SliderSection segment, int handle, int dx) {
        // Only the neighbours next to the section in the list are checked, found by indexOf. A
        // section not in the list (the NORMAL default section) gets -1 and so is bounded only by
        // the strip's own edges. Each comparison is strict, so touching a neighbour or the strip
        // edge already returns 0.
        if (handle == 0) {
            Rect sectionBounds = segment.bounds;
            List<SliderSection> segments = this.segments.segments;
            int index = segments.indexOf(segment);
            SliderSection pre = null;
            if (index > 0 && segments.size() > index - 1) {
                pre = segments.get(index - 1);
            }
            if ((pre == null || sectionBounds.left + dx > pre.bounds.right)
                    && (pre != null || sectionBounds.left + dx > timeline.bounds.left)) {
                // Example: padding 0, handleWidth 120, left 130 and dx -20 give 110 <= 120, so -1.
                if (sectionBounds.left + dx <= getPaddingLeft() + handleWidth) {
                    return -1;
                }
                return 1;
            }
            return 0;
        } else if (handle == 1) {
            int width = getWidth();
            Rect sectionBounds = segment.bounds;
            List<SliderSection> segments = this.segments.segments;
            SliderSection next = null;
            int index = segments.indexOf(segment);

            if (index >= 0 && segments.size() > index + 1) {
                next = segments.get(index + 1);
            }

            if ((next == null || sectionBounds.right + dx < next.bounds.left)
                    && (next != null || sectionBounds.right + dx < timeline.bounds.right)) {
                // Same rule on the right: a new right edge at or beyond the view width minus
                // handleWidth returns -1.
                if (sectionBounds.right + dx >= width - handleWidth) {
                    return -1;
                }
                return 1;
            }

            return 0;

        }
        // Any handle value other than 0 or 1 is always allowed.
        return 1;
    }

    /**
     * Example: measured width 1080 and handleWidth 120 make any section wider than 840 px long.
     * Long sections are placed with one edge at the view centre instead of being centred.
     */
    public final boolean isLongSegment(SliderSection section) {
        return section.width > getMeasuredWidth() - handleWidth * 2;
    }

    /**
     * Called after a handle resize. The indicator is moved to the edge that was dragged, with the
     * right edge pulled in by indicator.c(). Listeners then get the new indicator time and section
     * duration. Only the left handle moves the section's left, so only that case recomputes
     * startOffset. Handle values other than 0 and 1 do nothing.
     */
    public final void updateHandlePosition(SliderSection section, int handle) {
        if (handle == 0) {
            indicator.e(section.bounds.left, section.bounds.top);
            section.startOffset = section.bounds.left
                    - timeline.bounds.left;
            invalidate();
            if (indicatorListener != null) {
                indicatorListener.onProgressChanged(getIndicatorTime(), false);
            }
            updateSectionDuration();
        } else if (handle == 1) {
            indicator.e(section.bounds.right - indicator.c(), section.bounds.top);
            invalidate();
            if (indicatorListener != null) {
                indicatorListener.onProgressChanged(getIndicatorTime(), false);
            }
            updateSectionDuration();
        }
    }

    /**
     * Time of the indicator's left edge: its distance from the strip's left divided by the strip
     * width less indicator.c(), times durationMs. Example: strip left -500, indicator left 300,
     * width 4000, indicator.c() 40, duration 10000 give 800 / 3960 * 10000, about 2020 ms.
     */
    public final long getIndicatorTime() {
        long time = 0;
        long duration = timeline.durationMs;
        if (duration > 0) {
            Rect location = (Rect) indicator.b;
            int left = location.left;
            left -= timeline.bounds.left;
            int w = timeline.bounds.width() - indicator.c();
            return (long) ((float) left / w * duration);
        }
        return time;
    }

    /**
     * Section width as a fraction of the strip width, times durationMs: 400 px of a 4000 px strip
     * of a 10000 ms clip gives 1000 ms. A null section or zero duration gives 0.
     */
    public final long getSegmentDuration(SliderSection segment) {
        long time = 0;
        long duration = timeline.durationMs;
        if (segment != null && duration > 0) {
            int w = segment.width;
            return (long) ((float) w / timeline.bounds.width() * duration);
        }
        return time;
    }


    /**
     * Same conversion applied to the section's left relative to the strip's left, so it follows
     * every scroll that moves both.
     */
    public final long getSegmentStartTime(SliderSection segment) {
        long time = 0;
        long duration = timeline.durationMs;
        if (segment != null && duration > 0) {
            int w = segment.bounds.left - timeline.bounds.left;
            return (long) ((float) w / timeline.bounds.width() * duration);
        }
        return time;
    }

    /**
     * Stores the current section's duration in the field for the active mode and passes it to
     * showPosition. When findSegment finds no section, 0 is stored and reported.
     */
    public final void updateSectionDuration() {
        SliderSection sliderSection = SegmentFinder.findSegment(segments, mode);
        long time = getSegmentDuration(sliderSection);
        switch (mode) {

            case CUT:
                cutDuration = time;
                break;
            case NORMAL:
                previewDuration = time;
                break;
        }
        OnSectionChangedListener l = sectionListener;
        if (l != null) {
            l.showPosition(time);
        }
    }

    /**
     * An empty section list, which is always the case after setMode(NORMAL), falls back to one
     * Segment built from defaultSegment. If that is null too, its start and duration are 0.
     */
    public List<Segment> getCutSegment() {
        List<Segment> list = new ArrayList<>();
        List<SliderSection> segments = this.segments.segments;
        if (segments == null || segments.isEmpty()) {
            SliderSection section = this.segments.defaultSegment;
            list.add(new Segment(videoPath,
                    getSegmentStartTime(section), getSegmentDuration(section)));
        } else {
            for (SliderSection section : segments) {
                list.add(new Segment(videoPath,
                        getSegmentStartTime(section), getSegmentDuration(section)));
            }
        }
        return list;
    }

    public long getMaxDuration() {
        return timeline.durationMs;
    }

    public long getCutDuration() {
        return cutDuration;
    }

    public long getPreviewDuration() {
        return previewDuration;
    }


    public int getSectionCount() {
        // NORMAL reports 1 even before the default section exists.
        if (mode == Mode.NORMAL) {
            return 1;
        } else if (mode == Mode.CUT) {
            return segments.segments.size();
        } else {
            return 0;
        }

    }

    public long getSectionDuration() {
        return getSegmentDuration(SegmentFinder.findSegment(segments, mode));
    }

    public long getSectionStartTime() {
        SliderSection section = null;
        switch (mode) {
            case NORMAL:
                section = segments.defaultSegment;
                break;
            case CUT:
                List<SliderSection> list = segments.segments;
                // The first section marked forceVisible wins, otherwise the first in the list; an
                // empty list leaves section null and the result 0.
                for (SliderSection temp : list) {
                    if (temp.forceVisible) {
                        section = temp;
                        break;
                    }
                }
                if (section == null && !list.isEmpty()) {
                    section = list.get(0);
                }
                break;
        }
        return getSegmentStartTime(section);
    }

    /**
     * Paints in order: thumbnails, then sections, then the indicator, so the indicator is always
     * on top.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect textureBounds = timeline.bounds;
        int bitmapLeft = textureBounds.left;
        int bitmapTop = textureBounds.top;
        // Bitmaps are laid end to end from the strip's left edge, each placed after the previous
        // one's width, all at the strip's top.
        for (Bitmap bitmap : timeline.bitmaps) {
            canvas.drawBitmap(bitmap, bitmapLeft, bitmapTop, timeline.paint);
            bitmapLeft += bitmap.getWidth();
        }

        if (drawSection) {
            switch (mode) {
                case CUT:
                    SliderSection forceSection = null;
                    // The forceVisible section is skipped in the loop and drawn afterwards, so it
                    // paints over any overlapping section.
                    for (SliderSection section : segments.segments) {
                        if (section.forceVisible) {
                            forceSection = section;
                            continue;
                        }
                        section.draw(canvas);
                    }
                    if (forceSection != null) {
                        forceSection.draw(canvas);
                    }
                    break;
                case NORMAL:
                    // defaultSegment is set by the thumbnail load, after the first layout.
                    if (segments.defaultSegment != null) segments.defaultSegment.draw(canvas);
                    break;
            }
        }

        if ((Drawable) indicator.c != null) {
            canvas.save();
            Rect indicatorRect = (Rect) indicator.b;
            // The indicator drawable's bounds start at 0,0, so the canvas is moved to the
            // indicator Rect; save and restore undo the move for later drawing.
            canvas.translate(indicatorRect.left, indicatorRect.top);
            ((Drawable) indicator.c).draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Keeps the strip's horizontal position, which scrolling changes, and only refreshes its top
     * and its height from the measured height.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int left1 = timeline.bounds.left;
        int top1 = getTop();
        int right1 = timeline.bounds.right;
        int bottom1 = getMeasuredHeight() + top1;
        timeline.setBounds(left1, top1, right1, bottom1);
    }

    /**
     * Always returns true so the view receives the whole gesture. The section is looked up once
     * per event from the mode. On ACTION_DOWN the gesture is decided either as a handle drag or as
     * a scroll, and ACTION_MOVE and ACTION_UP follow that choice.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getAction();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        SliderSection sliderSection = SegmentFinder.findSegment(segments, mode);

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                lastScrollX = 0;
                downX = lastX = event.getX();
                downY = event.getY();

                boolean dragging = false;
                if (sliderSection != null) {

                    int x = (int) downX, y = (int) downY;
                    // active records a hit on the left handle and dirty a hit on the right handle;
                    // the later steps read these flags to know which edge is being dragged.
                    if (sliderSection.isVisible()) {
                        SliderHandle leftHandle = sliderSection.leftHandle;
                        sliderSection.active = leftHandle.touchBounds.contains(x, y);
                        SliderHandle rightHandle = sliderSection.rightHandle;
                        sliderSection.dirty = rightHandle.touchBounds.contains(x, y);
                        leftHandle.setSelected(sliderSection.active);
                        rightHandle.setSelected(sliderSection.dirty);
                    }
                    dragging = sliderSection.isVisible() && (sliderSection.active ||
                            sliderSection.dirty) && drawSection;
                }
                handleDragging = dragging;

                invalidate();
                // A touch stops any running fling so the finger takes over at once.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                velocityTracker.clear();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (handler != null) {
                    handler.removeMessages(1);
                }
                velocityTracker.addMovement(event);
                if (ignoreMove) {
                    break;
                }
                moved = true;
                float x = event.getX();
                event.getY();
                // dx is relative to the previous event, not to the down point, so each move
                // applies only its own step.
                float dx = x - lastX;

                Rect bounds, indicatorRect;

                if (handleDragging) {
                    if (sliderSection != null && sliderSection.isVisible()) {
                        if (sliderSection.active) {
                            // Dragging the left handle leftwards (dx < 0) widens the section:
                            // width 300 and dx -20 give 320. The width never goes below
                            // minDuration in pixels, though the boundary check still uses the raw
                            // dx.
                            int newWidth = sliderSection.width - (int) dx;
                            int mw = timeToPixels(minDuration);
                            if (newWidth < mw) {
                                newWidth = mw;
                            }

                            int ret = 1;
                            if (sliderSection.view != null) {
                                ret = ((VideoDorriViaView) sliderSection.view).checkHandleBoundary(sliderSection, 0, (int) dx);
                            }

                            // 1 applies the resize, with false for the left handle and true for
                            // the right one; -1 posts a message to the section's updateHandler; 0
                            // leaves the section unchanged.
                            if (ret == 1) {
                                sliderSection.width = newWidth;
                                sliderSection.resize(newWidth, false);
                                if (sliderSection.view != null) {
                                    ((VideoDorriViaView) sliderSection.view).updateHandlePosition(sliderSection, 0);
                                }
                            } else if (ret == -1) {
                                // Handle reached the view edge: let the section keep scrolling.
                                Handler uiHandler = sliderSection.updateHandler;
                                // Uses what 1 for the left handle and what 0 for the right;
                                // ACTION_UP removes both kinds.
                                Message message = uiHandler.obtainMessage();
                                message.what = 1;
                                message.arg1 = 10;
                                message.sendToTarget();
                            }
                        } else if (sliderSection.dirty) {
                            // Dragging the right handle rightwards widens the section by dx, with
                            // the same minimum width.
                            int newWidth = sliderSection.width + (int) dx;
                            int mw = timeToPixels(minDuration);
                            if (newWidth < mw) {
                                newWidth = mw;
                            }
                            int ret = 1;

                            if (sliderSection.view != null) {
                                ret = ((VideoDorriViaView) sliderSection.view).checkHandleBoundary(sliderSection, 1, (int) dx);
                            }
                            if (ret == 1) {
                                sliderSection.width = newWidth;
                                sliderSection.resize(newWidth, true);
                                if (sliderSection.view != null) {
                                    ((VideoDorriViaView) sliderSection.view).updateHandlePosition(sliderSection, 1);
                                }

                            } else if (ret == -1) {
                                Handler uiHandler = sliderSection.updateHandler;
                                Message message = uiHandler.obtainMessage();
                                message.what = 0;
                                message.arg1 = 10;
                                message.sendToTarget();
                            }
                        }
                    }

                } else {
                    switch (mode) {
                        case NORMAL:
                            if (sliderSection != null) {
                                // A short section stays fixed with the indicator on its left edge,
                                // and the strip slides under it. The clamp keeps the section
                                // inside the strip, the same rule computeScroll uses.
                                if (drawSection && !isLongSegment(sliderSection)) {
                                    indicatorRect = (Rect) indicator.b;
                                    indicator.e(sliderSection.bounds.left, indicatorRect.top);
                                    int dx2 = (int) dx;
                                    Rect textureBounds = timeline.bounds;
                                    bounds = sliderSection.bounds;
                                    if (dx > 0 && textureBounds.left + dx > bounds.left) {
                                        dx2 = bounds.left - textureBounds.left;
                                    } else if (dx < 0 && textureBounds.right + dx < bounds.right) {
                                        dx2 = bounds.right - textureBounds.right;
                                    }

                                    if (dx2 != 0) {
                                        timeline.scrollBy(dx2);
                                        sliderSection.startOffset = sliderSection.bounds.left
                                                - timeline.bounds.left;
                                        if (indicatorListener != null) {
                                            indicatorListener.onProgressChanged(getIndicatorTime(), false);
                                        }
                                    }
                                } else {
                                    // A long section moves together with the strip while the
                                    // indicator stays near the view centre. The clamp keeps the
                                    // strip covering the indicator.
                                    indicatorRect = (Rect) indicator.b;
                                    indicator.e(getWidth() / 2 - indicator.c(), indicatorRect.top);
                                    int dx2 = (int) dx;
                                    Rect textureBounds = timeline.bounds;
                                    if (dx > 0 && textureBounds.left + dx > indicatorRect.left) {
                                        dx2 = indicatorRect.left - textureBounds.left;
                                    } else if (dx < 0 && textureBounds.right + dx < indicatorRect.right) {
                                        dx2 = indicatorRect.right - textureBounds.right;
                                    }

                                    if (dx2 != 0) {
                                        sliderSection.offset(dx2);
                                        timeline.scrollBy(dx2);
                                        sliderSection.startOffset = sliderSection.bounds.left
                                                - timeline.bounds.left;
                                        if (indicatorListener != null) {
                                            indicatorListener.onProgressChanged(getIndicatorTime(), false);
                                        }
                                    }
                                }
                            }


                            break;
                        case CUT:
                            // In CUT mode all sections move with the strip, so their startOffsets
                            // stay the same; afterwards forceVisible marks each section that fully
                            // contains the indicator Rect.
                            indicatorRect = (Rect) indicator.b;
                            indicator.e(getWidth() / 2 - indicator.c(), indicatorRect.top);
                            int dx2 = (int) dx;
                            Rect textureBounds = timeline.bounds;
                            if (dx > 0 && textureBounds.left + dx > indicatorRect.left) {
                                dx2 = indicatorRect.left - textureBounds.left;
                            } else if (dx < 0 && textureBounds.right + dx < indicatorRect.right) {
                                dx2 = indicatorRect.right - textureBounds.right;
                            }
                            if (dx2 != 0) {
                                timeline.scrollBy(dx2);
                                for (SliderSection s : segments.segments) {
                                    s.offset(dx2);
                                    s.startOffset = s.bounds.left
                                            - timeline.bounds.left;
                                }
                                if (indicatorListener != null) {
                                    indicatorListener.onProgressChanged(getIndicatorTime(), false);
                                }
                            }

                            for (SliderSection s : segments.segments) {
                                Rect r = s.bounds;
                                if (r.contains(indicatorRect)) {
                                    s.forceVisible = true;
                                } else {
                                    s.forceVisible = false;
                                }
                            }
                            break;
                    }

                    // Handle drags do not reach this call; they redraw through
                    // updateHandlePosition.
                    invalidate();
                }

                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);

                if (ignoreMove) {
                    ignoreMove = false;
                }
                // A tap hit-tests only the sections in the list. The last one containing the down
                // point is marked and shifted so its left edge sits at the view centre, and the
                // strip and every other section shift by the same amount: view width 1080 and left
                // 800 give a shift of -260.
                if (!moved) {
                    SliderSection tapped = null;
                    int x2 = (int) downX, y1 = (int) downY;
                    for (SliderSection s : segments.segments) {
                        Rect r = s.bounds;
                        if (r.contains(x2, y1)) {
                            s.forceVisible = true;
                            tapped = s;
                        } else {
                            s.forceVisible = false;
                        }
                    }
                    if (tapped != null) {
                        int dxx = getWidth() / 2 - tapped.bounds.left;
                        for (SliderSection s : segments.segments) {
                            s.offset(dxx);
                        }
                        timeline.scrollBy(dxx);
                        invalidate();
                        if (indicatorListener != null) {
                            indicatorListener.onProgressChanged(getIndicatorTime(), false);
                        }
                    }
                } else {
                    if (handleDragging && sliderSection != null) {
                        boolean isLongH = isLongSegment(sliderSection);
                        int centerX = getWidth() / 2;
                        int dxx = 0;
                        boolean rightDirty = false;
                        Handler uiHandler = sliderSection.updateHandler;
                        // Removes pending messages 0 and 1 so nothing posted during the drag runs
                        // after the finger lifts.
                        uiHandler.removeMessages(1);
                        uiHandler.removeMessages(0);
                        Rect sectionBounds = sliderSection.bounds;
                        // After a drag, a long section gets the dragged edge placed at the view
                        // centre, and a short section is centred: width 1080 and section width 300
                        // give a left of 390. dxx is how far the section moved. If neither handle
                        // flag is set on a long section, dxx stays 0.
                        if (isLongH) {
                            if (sliderSection.active) {
                                dxx = centerX - sectionBounds.left;
                                sliderSection.setBounds(centerX, sectionBounds.top, centerX + sliderSection.width, sectionBounds.bottom);
                            } else if (sliderSection.dirty) {
                                rightDirty = true;
                                centerX -= sliderSection.width;
                                dxx = centerX - sectionBounds.left;
                                sliderSection.setBounds(centerX, sectionBounds.top, centerX + sliderSection.width, sectionBounds.bottom);
                            }
                        } else {
                            rightDirty = sliderSection.dirty;
                            centerX -= sliderSection.width / 2;
                            dxx = centerX - sectionBounds.left;
                            sliderSection.setBounds(centerX, sectionBounds.top, centerX + sliderSection.width, sectionBounds.bottom);
                        }
                        if (sliderSection.view != null) {
                            VideoDorriViaView track = (VideoDorriViaView) sliderSection.view;
                            // The strip, and in CUT mode the other sections, move by the same dxx,
                            // so the section keeps its place over the video; startOffset is then
                            // read again from the bounds.
                            switch (track.mode) {
                                case NORMAL:
                                    track.timeline.scrollBy(dxx);
                                    sliderSection.startOffset = sectionBounds.left - track.timeline.bounds.left;
                                    break;
                                case CUT:
                                    for (SliderSection s : track.segments.segments) {
                                        if (!s.equals(sliderSection)) {
                                            s.offset(dxx);
                                        }
                                    }
                                    track.timeline.scrollBy(dxx);
                                    sliderSection.startOffset = sectionBounds.left
                                            - track.timeline.bounds.left;
                                    break;
                            }
                            // The indicator follows the left edge unless the right handle was
                            // dragged.
                            if (!rightDirty) {
                                track.indicator.e(sectionBounds.left, sectionBounds.top);
                            } else {
                                track.indicator.e(sectionBounds.right - track.indicator.c(), sectionBounds.top);
                            }
                            track.invalidate();

                            if (track.indicatorListener != null) {
                                track.indicatorListener.onProgressChanged(track.getIndicatorTime(), false);
                            }
                        }
                    } else {

                        // Velocity is in pixels per second and halved before the fling; x is
                        // unbounded and y is fixed at 0, so computeScroll's clamps provide the
                        // real limits.
                        velocityTracker.computeCurrentVelocity(1000);
                        float velocityX = velocityTracker.getXVelocity();
                        scroller.fling(getScrollX(), getScrollY(), (int) velocityX / 2, 0, Integer.MIN_VALUE,
                                Integer.MAX_VALUE, 0, 0);
                        invalidate();
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Resizes the current section to the given duration and places it: centred in NORMAL mode, or
     * left edge at the centre when long; in CUT mode centred on the indicator's left. The strip
     * and the other sections shift by the same dx. The section is then trimmed so it neither
     * overlaps the next section nor runs past the strip. Returns without changes when no section
     * exists yet.
     */
    public void setDuration(long duration) {
        if (duration <= 0)
            throw new RuntimeException(y_2.m("duration is must be great than 0, current is ", duration));

        SliderSection section = SegmentFinder.findSegment(segments, mode);
        if (section == null) return;

        int w = timeToPixels(duration);
        section.resize(w, true);
        Rect sectionBounds = section.bounds;
        if (mode == Mode.NORMAL) {
            previewDuration = duration;
            int dx;
            int left;
            if (isLongSegment(section)) {
                left = getWidth() / 2;
            } else {
                left = (getWidth() - section.width) / 2;
            }
            dx = left - sectionBounds.left;
            section.offset(dx);
            indicator.e(left, ((Rect) indicator.b).top);
            timeline.scrollBy(dx);

        } else if (mode == Mode.CUT) {
            cutDuration = duration;
            indicator.e(getWidth() / 2, ((Rect) indicator.b).top);
            // The indicator's left is the view centre, so the section's new left is that point
            // minus half the requested width.
            int dx = ((Rect) indicator.b).left - w / 2 - sectionBounds.left;

            section.offset(dx);
            timeline.scrollBy(dx);
            for (SliderSection sliderSection : segments.segments) {
                if (!sliderSection.equals(section)) {
                    sliderSection.offset(dx);
                }
            }
        }

        List<SliderSection> segments = this.segments.segments;
        SliderSection next = null;
        int index = segments.indexOf(section);
        if (index >= 0 && segments.size() > index + 1) {
            next = segments.get(index + 1);
        }
        // Shrinks by the overlap with the next section in the list; the NORMAL default section is
        // not in the list and skips this step.
        if (next != null && sectionBounds.right > next.bounds.left) {
            int dx = sectionBounds.right - next.bounds.left;
            section.resize(section.width - dx, true);
        }
        // Example: w 500 and a section right at 1200 with the strip ending at 1100 leave a width
        // of 400.
        if (sectionBounds.right > timeline.bounds.right) {
            int dx = sectionBounds.right - timeline.bounds.right;
            section.resize(w - dx, true);
        }
        // Deselects both handles, since this resize did not come from a drag.
        SliderHandle leftHandle = section.leftHandle;
        leftHandle.setSelected(false);
        SliderHandle rightHandle = section.rightHandle;
        rightHandle.setSelected(false);
        invalidate();

        if (indicatorListener != null) {
            indicatorListener.onProgressChanged(getIndicatorTime(), false);
        }
        if (sectionListener != null) {
            long time = getSegmentDuration(section);
            // Reports the duration after trimming, which can be shorter than the requested one
            // stored in previewDuration or cutDuration.
            sectionListener.showPosition(time);
        }
    }

    /**
     * Only stored on the strip; nothing in this view reads it back.
     */
    public void setMaxDuration(long duration) {
        if (timeline != null) {
            timeline.maxDuration = duration;
        }
    }

    /**
     * Switching to NORMAL discards all CUT sections and puts the default section back at the
     * centre, or left edge at the centre when long. The strip is then placed so the section again
     * starts startOffset pixels into it: left 390 and startOffset 1200 put the strip's left at
     * -810. Switching to CUT only moves the indicator to the centre, and notifies only when it
     * actually moved.
     */
    public void setMode(Mode mode) {
        this.mode = mode;
        if (mode == Mode.NORMAL) {
            segments.segments.clear();
            SliderSection defaultSegment = segments.defaultSegment;
            if (defaultSegment == null) return;
            int w = defaultSegment.width;
            int left;
            if (isLongSegment(defaultSegment)) {
                left = getWidth() / 2;
            } else {
                left = (getWidth() - w) / 2;
            }
            Rect r = timeline.bounds;
            defaultSegment.setBounds(left, r.top,
                    left + w, r.bottom);

            indicator.e(left, ((Rect) indicator.b).top);
            int dx = left - defaultSegment.startOffset;
            timeline.setBounds(dx, timeline.bounds.top, dx + timeline.bounds.width(), timeline.bounds.bottom);
        } else if (mode == Mode.CUT) {
            Rect indicatorRect = (Rect) indicator.b;
            int x = getWidth() / 2 - indicator.c();
            if (x != indicatorRect.left) {
                indicator.e(x, indicatorRect.top);

                if (indicatorListener != null) {
                    indicatorListener.onProgressChanged(getIndicatorTime(), false);
                }
            }
        }
        invalidate();
    }

    public Mode getMode() {
        return this.mode;
    }

    public void setMinDuration(long duration) {
        this.minDuration = duration;
    }

    /**
     * previewDuration keeps this value until the next updateSectionDuration or setDuration in
     * NORMAL mode.
     */
    public void setPreviewAll() {
        this.previewDuration = Long.MAX_VALUE;
    }

    public void setPreviewDuration(long duration) {
        this.previewDuration = duration;
    }

    public void setCutDuration(long duration) {
        this.cutDuration = duration;
    }

    public void setOnSectionChangedListener(OnSectionChangedListener l) {
        this.sectionListener = l;
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener l) {
        this.indicatorListener = l;
    }

    public void setDrawSection(boolean draw) {
        drawSection = draw;
    }

    public void setOffsetToStartTime(boolean offset) {
        offsetToStartTime = offset;
    }

    /**
     * Stored both here and on the strip.
     */
    public void setStartTime(long offset) {
        this.startTime = offset;
        if (timeline != null) {
            timeline.startTime = offset;
        }
    }


    public void setVideoPath(String path) {
        // Loading a second path resets to NORMAL mode with sections shown and no CUT sections.
        if (!TextUtils.isEmpty(videoPath)) {
            drawSection = true;
            segments.segments.clear();
            mode = Mode.NORMAL;
        }
        videoPath = path;
        ThumbnailStrip strip = timeline;
        ThumbnailLoadTask task = strip.loadTask;
        // Any earlier load is cancelled if unfinished and the strip released; the calling thread
        // then waits on loadLock until that task reports it has finished. An interrupt ends the
        // wait and the method carries on.
        if (task != null) {
            if (!task.finished) {
                strip.loadTask.cancel(true);
            }
            strip.release();
            // Wait until the running thumbnail load has finished.
            synchronized (strip.loadLock) {
                if (!strip.loadTask.finished) {
                    try {
                        strip.loadLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Cleared so the strip accepts bitmaps from the new load.
        strip.released = false;
        // A CopyOnWriteArrayList lets onDraw iterate the bitmaps while the load task adds to them,
        // since iteration works on a snapshot.
        if (strip.bitmaps == null) {
            strip.bitmaps = new CopyOnWriteArrayList<>();
        }
        (strip.loadTask = new ThumbnailLoadTask(strip)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
    }

}
