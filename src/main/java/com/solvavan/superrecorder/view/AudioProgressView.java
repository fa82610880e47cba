/*
 * Two full-size children lie one over the other. Times become fractions of totalTime for the
 * progress bar. A touch turns its x position into a time: down and move send that time to the seek
 * listener with true, and up sends it with false. setDuration swaps in a new length and new mark
 * times, then redraws the overlay.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import app.seekbar.SeekListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Progress of a playing file: its waveform (WaveView) with the progress line, marks and the A-B
 * repeat range drawn over it (MyProgressView). Times are in ms; the bars take fractions of totalTime.
 */
public class AudioProgressView extends FrameLayout implements app.ui.result.ProgressTitleProvider {
    public final WaveView waveView;
    public final MyProgressView progressBar;
    public long totalTime;
    /**
     * Mark times in ms; setDuration replaces them all.
     */
    public final ArrayList<Long> pointTimes = new ArrayList<>();
    /** 0 with no range, 1 once A is set, 2 once B is set. */
    public int rangeState;
    public long rangeStart;
    public long rangeEnd;
    public Object rangeListener;
    public SeekListener seekListener;

    public AudioProgressView(Context context) {
        this(context, null);
    }

    public AudioProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waveView = new WaveView(context);
        progressBar = new MyProgressView(context);
        // The child added second is drawn on top, so the progress overlay lies above the waveform.
        addView(waveView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WaveView getWaveView() {
        return waveView;
    }

    public float timeToOffset(long timeMs) {
        // A totalTime of zero or less gives 0 instead of a division; 30000 of 120000 gives 0.25.
        // Times beyond totalTime are not clamped here.
        return totalTime <= 0 ? 0f : (float) ((double) timeMs / totalTime);
    }

    public void setDuration(long duration, List<Long> points) {
        totalTime = duration;
        pointTimes.clear();
        if (points != null) {
            pointTimes.addAll(points);
        }
        // postInvalidate may be called from any thread.
        progressBar.postInvalidate();
    }

    public void setProgress(long timeMs) {
        progressBar.setProgress(timeToOffset(timeMs));
    }

    public void setOnSeekBarChangeListener(SeekListener listener) {
        seekListener = listener;
    }

    public void setOnSelectedRangChangeListener(Object listener) {
        rangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        // Without a width or a duration no time can be derived, so the touch gets default
        // handling.
        if (width <= 0 || totalTime <= 0) {
            return super.onTouchEvent(event);
        }
        // Width 400, totalTime 60000 and x 100 give 0.25, which is 15000 ms; an x of -20 clamps to
        // 0.
        float fraction = Math.max(0f, Math.min(1f, event.getX() / width));
        long position = (long) (totalTime * fraction);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            progressBar.setProgress(fraction);
            // true tells the listener the finger is still down.
            if (seekListener != null) seekListener.onSeekTo(position, true);
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            progressBar.setProgress(fraction);
            // false marks the seek as released.
            if (seekListener != null) seekListener.onSeekTo(position, false);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
