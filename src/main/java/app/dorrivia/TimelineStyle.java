package app.dorrivia;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** How the sections of a video timeline are drawn, and the sections built with it. */
public final class TimelineStyle {
    public ArrayList<SliderSection> sections;
    public int handleWidth;
    public int handleSlop;
    public int strokeColor;
    public int strokeWidth;
    public int fillColor;
    public Drawable leftHandleDrawable;
    public Drawable rightHandleDrawable;
    /** Left pixel and height of an audio track drawn under the thumbnails. */
    public int startPosition;
    public int trackHeight;
}
