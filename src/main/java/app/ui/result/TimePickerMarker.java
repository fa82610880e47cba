/*
 * Holds the position and selection state of one marker on a TimePicker. drawMarker renders the
 * marker with the picker's shared paint, unit size and layout values. It changes the paint's
 * stroke width, colour, text size and flags; only the flags are restored afterwards.
 */
package app.ui.result;

import android.graphics.Canvas;

import com.solvavan.superrecorder.view.TimePicker;

public final class TimePickerMarker {
    public final TimePicker owner;
    public boolean selected;
    public float x;
    public float textY;
    public float bottomY;

    public TimePickerMarker(TimePicker timePicker) {
        this.owner = timePicker;
    }

    // Draws the vertical marker line with its end points and the time label above it
    public static void drawMarker(TimePickerMarker timePickerMarker, Canvas canvas) {
        float unit = timePickerMarker.owner.unitSize;
        // All sizes derive from unitSize. With unitSize 4, the line is 1 wide, the end points are
        // 4 wide and the label text is 8.
        float thinStroke = (0.25f * unit);
        float halfUnit = (unit * 0.5f);
        timePickerMarker.owner.linePaint.setStrokeWidth(thinStroke);
        timePickerMarker.owner.linePaint.setColor(timePickerMarker.selected ? timePickerMarker.owner.accentColor : timePickerMarker.owner.inactiveColor);
        float lineX = timePickerMarker.x;
        float top = timePickerMarker.owner.topY;
        // The line starts half a unit below topY and stops 2 px above bottomY.
        canvas.drawLine(lineX, top + halfUnit, lineX, timePickerMarker.bottomY - 2.0f, timePickerMarker.owner.linePaint);
        timePickerMarker.owner.linePaint.setStrokeWidth(timePickerMarker.owner.unitSize);
        canvas.drawPoint(timePickerMarker.x, timePickerMarker.owner.topY + halfUnit, timePickerMarker.owner.linePaint);
        canvas.drawPoint(timePickerMarker.x, timePickerMarker.bottomY - halfUnit, timePickerMarker.owner.linePaint);
        timePickerMarker.owner.linePaint.setStrokeWidth(thinStroke);
        timePickerMarker.owner.linePaint.setTextSize(timePickerMarker.owner.unitSize * 2.0f);
        int flags = timePickerMarker.owner.linePaint.getFlags();
        // An extra flag bit is set just for the label, and the saved flags are restored
        // afterwards.
        timePickerMarker.owner.linePaint.setFlags(flags | 8);
        // The label time is the marker's fraction along the track times the total duration. For
        // example, x 110 with padding 10 and trackWidth 200 gives half the duration. textY serves
        // as the label's x.
        canvas.drawText(TimePicker.formatTime(((timePickerMarker.x - timePickerMarker.owner.horizontalPadding) / timePickerMarker.owner.trackWidth) * timePickerMarker.owner.getTotalDuration()), timePickerMarker.textY, timePickerMarker.owner.topY - (timePickerMarker.owner.unitSize * 0.8f), timePickerMarker.owner.linePaint);
        timePickerMarker.owner.linePaint.setFlags(flags);
    }
}
