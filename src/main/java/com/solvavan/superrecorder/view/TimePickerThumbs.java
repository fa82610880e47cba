/*
 * Holds the start and end markers of a TimePicker and reports the range between them. The
 * constructor puts the start marker at the left padding and the end marker at the right edge minus
 * padding, both on the given axis y, with the start selected. notifyRange converts both marker
 * positions to times, passes them to the picker's listener and redraws the picker.
 */
package com.solvavan.superrecorder.view;

import app.ui.result.PickerTimeListener;
import app.ui.result.TimePickerMarker;

import com.applovin.impl.sdk.ad.g_2;

public final class TimePickerThumbs {

    public final TimePicker picker;
    public final TimePickerMarker startThumb;
    public final TimePickerMarker endThumb;

    public float touchOffset;
    public boolean active;
    public float lastTouchX;
    public float thumbRadius;
    public final float edgeInset;

    public TimePickerThumbs(TimePicker parent, int totalWidthPx, float axisYPx) {
        picker = parent;
        startThumb = new TimePickerMarker(parent);
        endThumb = new TimePickerMarker(parent);
        startThumb.bottomY = axisYPx;
        endThumb.bottomY = axisYPx;
        startThumb.x = parent.horizontalPadding;
        endThumb.x = totalWidthPx - parent.horizontalPadding;
        startThumb.selected = true;
        // A quarter of the picker's unitSize.
        edgeInset = parent.unitSize * 0.25f;
    }

    public static void notifyRange(TimePickerThumbs timePickerThumbs, float x) {
        TimePicker timePicker = timePickerThumbs.picker;
        // A repeat call while active at the same lastTouchX only clears active and reports
        // nothing.
        if (timePickerThumbs.active && timePickerThumbs.lastTouchX == x) {
            timePickerThumbs.active = false;
        } else if (timePicker.pickerTimeListener != null && (timePickerThumbs.startThumb.selected || timePickerThumbs.endThumb.selected)) {
            // Padding is subtracted so positions count from the start of the time axis; nothing is
            // reported without a listener or when neither marker is selected.
            float startTime = timePicker.pixelToTime(timePickerThumbs.startThumb.x - timePicker.horizontalPadding);
            float endTime = timePicker.pixelToTime(timePickerThumbs.endThumb.x - timePicker.horizontalPadding);
            boolean startSelected = timePickerThumbs.startThumb.selected;
            PickerTimeListener pickerTimeListener = timePicker.pickerTimeListener;
            ((g_2) pickerTimeListener).b(startTime, endTime, startSelected);
        }
        // Redraws in every case.
        timePicker.invalidate();
    }
}
