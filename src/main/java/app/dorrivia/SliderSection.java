/*
 * Models one selectable range on the timeline: a rectangle with an outlined border, a filled
 * interior and a drawable handle just outside each end. setBounds derives the stroke, fill and
 * handle rectangles from the range, and offset and resize both go through it, so draw only paints
 * what setBounds last computed. Sections sort by left edge.
 */
package app.dorrivia;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.audio.ShareDialogHolder;
import app.audio4.ProgressDragHandler;

public final class SliderSection implements Comparable {
    public SliderLine stroke;
    public ShareDialogHolder fill;
    public Rect bounds;
    public SliderHandle leftHandle;
    public SliderHandle rightHandle;
    public boolean hidden;
    public int handleSlop;
    public boolean active;
    public int startOffset;
    public int index;
    public ProgressDragHandler updateHandler;
    public DorriViaTrack view;
    public boolean forceVisible;
    public boolean dirty;
    public int width;

    /**
     * Paints the outline and fill first, then each handle with the canvas translated to its
     * drawBounds corner, because the handle drawables are bounded at the origin.
     */
    public final void draw(Canvas canvas) {
        Paint paint = (Paint) stroke.paint;
        SliderLine stroke = this.stroke;
        canvas.drawRect((Rect) stroke.bounds, paint);
        canvas.drawRect((Rect) fill.source, (Paint) fill.target);

        if (isVisible()) {
            if (leftHandle.drawable != null) {
                canvas.save();
                canvas.translate(leftHandle.drawBounds.left, leftHandle.drawBounds.top);
                leftHandle.drawable.draw(canvas);
                canvas.restore();
            }

            if (rightHandle.drawable != null) {

                canvas.save();
                canvas.translate(rightHandle.drawBounds.left, rightHandle.drawBounds.top);
                rightHandle.drawable.draw(canvas);
                canvas.restore();
            }

        }
    }

    /**
     * forceVisible overrides hidden, so handles still draw while a section is marked hidden.
     */
    public final boolean isVisible() {
        return forceVisible || !hidden;
    }

    /**
     * Shifts the whole section horizontally; every derived rectangle is rebuilt through setBounds.
     */
    public final void offset(int deltaX) {
        setBounds(bounds.left + deltaX, bounds.top, bounds.right + deltaX, bounds.bottom);
    }

    @Override
    public final int compareTo(Object o) {
        SliderSection another = (SliderSection) o;
        // Compares left edges only, so two sections starting at the same x compare as 0 even if
        // their widths differ.
        return bounds.left < another.bounds.left ? -1 : bounds.left == another.bounds.left ? 0 : 1;
    }

    /**
     * The stroke and fill rectangles are set before the handles. A handle with a null drawable
     * throws after those rectangles have already been updated.
     */
    public final void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        width = bounds.width();
        {

            // The fill is inset vertically by half the stroke width so the outline's top and
            // bottom edges don't cover it: with stroke width 4, top 0 and bottom 100, the fill
            // spans 2 to 98.
            int temp = stroke.strokeWidth / 2;
            ((Rect) fill.source).set(left, top + temp, right, bottom - temp);
        }

        SliderLine stroke = this.stroke;
        {
            // The outline rectangle grows by half the stroke on each side, so the centred vertical
            // stroke lines fall just outside left and right.
            int temp = stroke.strokeWidth / 2;
            ((Rect) stroke.bounds).set(left - temp, top, right + temp, bottom);
        }

        {
            SliderHandle leftHandle = this.leftHandle;
            if (leftHandle.drawable == null) {
                throw new RuntimeException("drawable is null on slider");
            }
            // The left handle ends exactly at left: with left 100 and a 20 px wide drawable, its
            // drawBounds run from 80 to 100 and are as tall as the drawable from top.
            int tmpLeft = left - leftHandle.drawable.getIntrinsicWidth();
            int slop = -handleSlop;

            if (leftHandle.drawable == null) {
                throw new RuntimeException("drawable is null on slider");
            }
            int right2 = tmpLeft + leftHandle.drawable.getIntrinsicWidth();

            if (leftHandle.drawable == null) {
                throw new RuntimeException("drawable is null on slider");
            }
            int bottom2 = top + leftHandle.drawable.getIntrinsicHeight();
            Rect drawBounds = leftHandle.drawBounds;
            drawBounds.set(tmpLeft, top, right2, bottom2);

            Rect touchBounds = leftHandle.touchBounds;
            touchBounds.set(drawBounds);
            // A negative inset widens the touch area by handleSlop on each side: with slop 10, the
            // 80..100 handle accepts touches from 70 to 110.
            touchBounds.inset(slop, 0);
        }

        {

            SliderHandle rightHandle = this.rightHandle;
            if (rightHandle.drawable == null) {
                throw new RuntimeException("drawable is null on slider");
            }
            // The right handle starts at right and extends outward by its intrinsic width,
            // mirroring the left one.
            int right2 = right + rightHandle.drawable.getIntrinsicWidth();

            if (rightHandle.drawable == null) {
                throw new RuntimeException("drawable is null on slider");
            }
            int bottom2 = top + rightHandle.drawable.getIntrinsicHeight();

            Rect drawBounds = rightHandle.drawBounds;
            drawBounds.set(right, top, right2, bottom2);

            Rect touchBounds = rightHandle.touchBounds;
            touchBounds.set(drawBounds);
            touchBounds.inset(-handleSlop, 0);

        }
    }

    /**
     * resize to the given width, keeping the left edge or the right edge fixed
     *
     * @param newWidth        the new width
     * @param fromStartPoint if true the left edge stays, otherwise the right edge stays
     */
    public final void resize(int newWidth, boolean fromStartPoint) {
        // Keeping the right edge: bounds 100..300 resized to 150 give left = 300 - 150 = 150, so
        // the section becomes 150..300.
        int left = fromStartPoint ? bounds.left : bounds.right - newWidth;
        int minifyWidth = newWidth;
        setBounds(left, bounds.top, left + minifyWidth, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SliderSection.class != obj.getClass()) {
            return false;
        }
        SliderSection other = (SliderSection) obj;
        if (hidden != other.hidden) {
            return false;
        }
        // Equality looks only at hidden and bounds; the handles, stroke and other state are
        // ignored.
        if (bounds == null || !bounds.equals(other.bounds)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return String.format("\tsection(%s)\n" +
                "\t\trect  \t\t%s\n" +
                "\t\tls rect\t\t%s\n" +
                "\t\trs rect\t\t%s\n", super.toString(),
                bounds.toString(), leftHandle.drawBounds.toString(), rightHandle.drawBounds.toString());
    }
}
