/*
 * Draws short samples as rounded vertical bars centred on the view's middle. Each bar is coloured
 * by playback position and by optional highlight ranges. setData and onSizeChanged compute the
 * scale, bar spacing and progress index once both data and a size exist, and setProgress only
 * moves the index. Without samples the image view draws normally.
 */
package com.solvavan.superrecorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solvavan.superrecorder.R;

import java.util.List;

public class WaveView extends AppCompatImageView {
    public Paint paint;
    public int normalColor;
    public int playedColor;
    public int centerY;
    public short[] samples;
    public float progress;
    /**
     * First bar drawn in playedColor; bars below it use normalColor.
     */
    public int progressIndex;

    public float amplitudeScale;
    public float maxValue;
    public float barSpacing;
    public int viewHeight;
    public int contentWidth;
    /**
     * Pairs [start, end] as fractions of the sample range; overlapping bars take highlightColor,
     * which wins over progress colours.
     */
    public List<float[]> highlightRanges;
    public int highlightColor;

    public WaveView(Context context) {
        super(context);
        initPaint();
    }

    public final void updateProgressIndex() {
        if (samples != null) {
            // Example: 100 samples at progress 0.5 give 51, so bars 0 to 50 use normalColor.
            progressIndex = (int) (samples.length * progress) + 1;
        }
    }

    /**
     * Bars reach at most 36% of the height each side of centre, and maxValue is floored at 80.
     * Example: height 200 and max 40 give 72 / 80 = 0.9 px per unit; width 600 with 300 samples
     * gives 2 px spacing and a 0.6 px stroke.
     */
    public final void updateScale() {
        float scaleRatio = 0.36f;
        float effectiveHeight = viewHeight * scaleRatio;
        float maxVal = maxValue < 80 ? 80 : maxValue;
        amplitudeScale = effectiveHeight / maxVal;
        barSpacing = (float) contentWidth / samples.length;
        paint.setStrokeWidth(barSpacing * 0.3f);
    }

    public final void initPaint() {
        normalColor = getResources().getColor(R.color.music_bg);
        playedColor = getResources().getColor(R.color.music_bg_played);
        paint = new Paint();
        paint.setColor(normalColor);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (samples != null) {
            // The first bar sits one stroke width past the start padding.
            float pos = paint.getStrokeWidth() + getPaddingStart();
            for (int i = 0; i < samples.length; i++) {
                int value = (int) (samples[i] * amplitudeScale);
                // A sample that scales to 0 still draws a 1 px half-height, so silence shows as a
                // short tick.
                if (value == 0) {
                    value = 1;
                }
                // 检查当前波形条区间是否与匹配高亮有交集
                int color;
                if (highlightRanges != null && !highlightRanges.isEmpty()
                        && samples != null && samples.length != 0) {
                    float barStartRatio = (float) i / samples.length;
                    float barEndRatio = (float) (i + 1) / samples.length;
                    boolean highlighted = false;
                    for (float[] range : highlightRanges) {
                        // Bar [i/n, (i+1)/n) overlaps a range when it starts before range[1] and
                        // ends after range[0]; entries with fewer than two values are skipped.
                        if (range != null && range.length >= 2 && barStartRatio < range[1] && barEndRatio > range[0]) {
                            highlighted = true;
                            break;
                        }
                    }
                    if (highlighted) {
                        color = highlightColor;
                    } else if (i >= progressIndex) {
                        color = playedColor;
                    } else {
                        color = normalColor;
                    }
                } else {
                    color = i >= progressIndex ? playedColor : normalColor;
                }
                paint.setColor(color);
                canvas.drawLine(pos, centerY - value, pos, centerY + value, paint);
                pos += barSpacing;
            }
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerY = (int) (h * 0.5f);
        viewHeight = h;
        contentWidth = w - getPaddingStart() - getPaddingEnd();
        if (samples != null) {
            updateScale();
            updateProgressIndex();
        }
    }

    public void setData(short[] data, int max) {
        this.samples = data;
        // Clearing the data only redraws, so the image view draws normally again.
        if (samples == null) {
            invalidate();
            return;
        }
        maxValue = max;
        // Before the first layout, scale and index wait for onSizeChanged.
        if (viewHeight != 0 && contentWidth != 0) {
            updateProgressIndex();
            updateScale();
            invalidate();
        }
    }

    public void setHighlightRanges(List<float[]> ranges, int color) {
        this.highlightRanges = ranges;
        this.highlightColor = color;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to [0, 1].
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > 1) {
            this.progress = 1;
        } else {
            this.progress = progress;
        }
        updateProgressIndex();
        invalidate();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
