/*
 * Wraps a SeekBar from view_text_seek with a text label that follows the thumb. Each progress
 * change formats the label through the optional TextSeekFormatter and moves the label over the
 * thumb by setting its start margin. It then forwards the event to the outer listener. Touches
 * anywhere in this layout are intercepted and passed on to the SeekBar.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.PostedTask;

import app.ui.result.TextSeekFormatter;

import com.solvavan.superrecorder.R;

public class TextSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public SeekBar seekBar;
    public TextView valueLabel;
    public LayoutParams labelParams;
    public SeekBar.OnSeekBarChangeListener outerSeekBarListener;
    public TextSeekFormatter textFormatter;

    public TextSeekBar(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_text_seek, this);
        seekBar = findViewById(R.id.seek_bar);
        valueLabel = findViewById(R.id.value_label);
        seekBar.setOnSeekBarChangeListener(this);
        // These params are edited on every progress change; a wrap_content set is created when the
        // layout supplied none.
        labelParams = (LayoutParams) valueLabel.getLayoutParams();
        if (labelParams == null) {
            labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            valueLabel.setLayoutParams(labelParams);
        }
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Without a formatter the label text stays as it is, but its position still updates.
        if (textFormatter != null) {
            String result = textFormatter.formatValue(this, progress);
            valueLabel.setText(result);
        }
        // Track width: this view's width minus the start and end padding of both the seek bar and
        // this layout.
        int width = getWidth() - seekBar.getPaddingStart() - seekBar.getPaddingEnd()
                - getPaddingStart() - getPaddingEnd();
        TextView view = valueLabel;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int labelW = view.getMeasuredWidth();
        int half = labelW / 2;

        // center the label over the thumb, clamped to the view bounds
        int pos = seekBar.getPaddingStart()
                + (seekBar.getMax() > 0 ? width * progress / seekBar.getMax() : 0) - half;
        // Example: track 600, max 100, progress 50, seek bar start padding 20 and a label 80 wide
        // give 20 + 300 - 40 = 280. The clamp keeps the margin between 0 and the last start at
        // which the label still fits before the end padding.
        int pos2 = getWidth() - labelW - getPaddingEnd();
        pos = Math.min(Math.max(pos, 0), pos2);
        labelParams.setMarginStart(pos);
        valueLabel.setLayoutParams(labelParams);
        if (outerSeekBarListener != null) {
            outerSeekBarListener.onProgressChanged(bar, progress, fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (outerSeekBarListener != null) {
            outerSeekBarListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (outerSeekBarListener != null) {
            outerSeekBarListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Taking every touch here means the SeekBar is dragged from anywhere on the layout, label
     * included, and receives the events in this layout's coordinates.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return seekBar.onTouchEvent(event);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    /**
     * Called after the label has been updated for each event.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        outerSeekBarListener = l;
    }

    public void setOnTextSeekBarChangeListener(@NonNull TextSeekFormatter l) {
        this.textFormatter = l;
    }

    /**
     * Changing the SeekBar's value fires onProgressChanged with fromUser false; a PostedTask is
     * then queued on the seek bar.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        seekBar.post(new PostedTask(progress, 2, this));
    }

    public TextSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TextSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
