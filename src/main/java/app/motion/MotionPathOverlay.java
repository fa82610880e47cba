/*
 * Draws a motion-path debug overlay on a Canvas: the path polyline, diamond markers at key
 * positions, and dashed guides with two-decimal fraction labels laid out by a mode. points holds
 * the path as flat x,y pairs, and its first and last pairs are treated as the end points.
 * keyPoints holds up to 50 x,y pairs, and keyTypes holds one type per key. drawOverlay reads these
 * arrays, which, like path and pointCount, must be assigned before it is called. It then hands
 * each key to one of three label helpers.
 */
package app.motion;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/** Draws the debug overlay of a motion path, its key positions and their relative offsets. */
public final class MotionPathOverlay {
    public float[] points;
    public Path path;
    public int pointCount;
    public final MotionLayout layout;
    public final Rect bounds;
    public final int mode;
    public final Paint linePaint;
    public final Paint endPointPaint;
    public final Paint dashPaint;
    public final Paint textPaint;
    public final float[] cornerBuffer;
    public final Paint arrowPaint;
    public final float[] keyPoints;
    public final int[] keyTypes;

    public MotionPathOverlay(MotionLayout layout) {
        this.layout = layout;
        this.bounds = new Rect();
        this.mode = 1;
        Paint paint = new Paint();
        this.linePaint = paint;
        paint.setAntiAlias(true);
        paint.setColor(-21965);
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);
        Paint paint2 = new Paint();
        this.endPointPaint = paint2;
        paint2.setAntiAlias(true);
        paint2.setColor(-2067046);
        paint2.setStrokeWidth(2.0f);
        paint2.setStyle(Paint.Style.STROKE);
        Paint paint3 = new Paint();
        this.dashPaint = paint3;
        paint3.setAntiAlias(true);
        paint3.setColor(-13391360);
        paint3.setStrokeWidth(2.0f);
        paint3.setStyle(Paint.Style.STROKE);
        Paint paint4 = new Paint();
        this.textPaint = paint4;
        paint4.setAntiAlias(true);
        paint4.setColor(-13391360);
        paint4.setTextSize(layout.getContext().getResources().getDisplayMetrics().density * 12.0f);
        this.cornerBuffer = new float[8];
        Paint paint5 = new Paint();
        this.arrowPaint = paint5;
        paint5.setAntiAlias(true);
        paint3.setPathEffect(new DashPathEffect(new float[]{4.0f, 8.0f}, 0.0f));
        this.keyPoints = new float[100];
        this.keyTypes = new int[50];
    }

    public final void drawOverlay(Canvas canvas, int mode, int totalKeyCount, MotionTouchInfo touchInfo) {
        int[] keyTypes = this.keyTypes;
        // In mode 4 the guides follow the key types present: any type 1 key draws the dashed
        // end-to-end line, and any type 0 key draws the box edges. Only the first pointCount types
        // are scanned, so pointCount must not exceed 50.
        if (mode == 4) {
            boolean drawContours = false;
            boolean drawCycle = false;
            for (int index = 0; index < this.pointCount; index++) {
                int keyType = keyTypes[index];
                if (keyType == 1) {
                    drawContours = true;
                }
                if (keyType == 0) {
                    drawCycle = true;
                }
            }
            if (drawContours) {
                float[] points = this.points;
                canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], this.dashPaint);
            }
            if (drawCycle) {
                drawBoundingBox(canvas);
            }
        }
        // Mode 2 always draws the dashed end-to-end line, and mode 3 always draws the box edges.
        // Modes 2, 3 and 4 need points to hold at least two values.
        if (mode == 2) {
            float[] points = this.points;
            canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], this.dashPaint);
        }
        if (mode == 3) {
            drawBoundingBox(canvas);
        }
        canvas.drawLines(this.points, this.linePaint);
        View view = touchInfo.view;
        int width;
        int height;
        // The view's size is used only by drawPositionLabels; without a view, both width and
        // height are 0.
        if (view != null) {
            width = view.getWidth();
            height = touchInfo.view.getHeight();
        } else {
            width = 0;
            height = 0;
        }
        // Keys run from pair 1 to pair totalKeyCount − 2, and each uses key frame and type center
        // − 1. With totalKeyCount 4, pairs 1 and 2 are drawn for keys 0 and 1. Because keyPoints
        // holds 50 pairs, totalKeyCount can be at most 51.
        for (int center = 1; center < totalKeyCount - 1; center++) {
            // In mode 4, keys of type 0 are skipped; in every other mode, each key gets a marker.
            if (mode != 4 || keyTypes[center - 1] != 0) {
                int i = center * 2;
                float x = this.keyPoints[i];
                float y = this.keyPoints[i + 1];
                // Diamond marker around the key position.
                this.path.reset();
                this.path.moveTo(x, y + 10.0f);
                this.path.lineTo(x + 10.0f, y);
                this.path.lineTo(x, y - 10.0f);
                this.path.lineTo(x - 10.0f, y);
                this.path.close();
                int keyIndex = center - 1;
                MotionKeyFrame key = (MotionKeyFrame) touchInfo.keyFrames.get(keyIndex);
                Paint paint = this.arrowPaint;
                if (mode == 4) {
                    int keyType = keyTypes[keyIndex];
                    if (keyType == 1) {
                        this.drawPerpendicularDelta(canvas, x - 0.0f, y - 0.0f);
                    } else if (keyType == 0) {
                        this.drawHorizontalDelta(canvas, x - 0.0f, y - 0.0f);
                    } else if (keyType == 2) {
                        this.drawPositionLabels(canvas, x - 0.0f, y - 0.0f, width, height);
                    }
                    canvas.drawPath(this.path, paint);
                }
                if (mode == 2) {
                    this.drawPerpendicularDelta(canvas, x - 0.0f, y - 0.0f);
                }
                if (mode == 3) {
                    this.drawHorizontalDelta(canvas, x - 0.0f, y - 0.0f);
                }
                if (mode == 6) {
                    this.drawPositionLabels(canvas, x - 0.0f, y - 0.0f, width, height);
                }
                canvas.drawPath(this.path, paint);
            }
        }
        float[] points = this.points;
        if (points.length > 1) {
            float s1 = points[0];
            float s2 = points[1];
            Paint path1 = this.endPointPaint;
            canvas.drawCircle(s1, s2, 8.0f, path1);
            float[] lastPoints = this.points;
            canvas.drawCircle(lastPoints[lastPoints.length - 2], lastPoints[lastPoints.length - 1], 8.0f, path1);
        }
    }

    /**
     * Draws two dashed edges of the end points' bounding box. One is the bottom edge at the larger
     * y, from the smaller to the larger x. The other is the left edge at the smaller x, from the
     * smaller to the larger y.
     */
    public final void drawBoundingBox(Canvas canvas) {
        float left = this.points[0];
        float top = this.points[1];
        float right = this.points[this.points.length - 2];
        float bottom = this.points[this.points.length - 1];
        float my1 = Math.min(left, right);
        float my2 = Math.max(top, bottom);
        float mx2 = Math.max(left, right);
        float my22 = Math.max(top, bottom);
        Paint painted = this.dashPaint;
        canvas.drawLine(my1, my2, mx2, my22, painted);
        canvas.drawLine(Math.min(left, right), Math.min(top, bottom), Math.min(left, right), Math.max(top, bottom), painted);
    }

    public final void drawHorizontalDelta(Canvas canvas, float midpointX, float midpointY) {
        float left = this.points[0];
        float top = this.points[1];
        float right = this.points[this.points.length - 2];
        float bottom = this.points[this.points.length - 1];
        float my1 = Math.min(left, right);
        float my2 = Math.max(top, bottom);
        float x1 = midpointX - Math.min(left, right);
        float y1 = Math.max(top, bottom) - midpointY;
        // The key's offset from the left edge as a fraction of the horizontal span, rounded to two
        // decimals. For example, left 100, right 300 and key x 150 give 50 × 100 / 200 + 0.5 =
        // 25.5, cut to 25 and shown as 0.25. End points with equal x divide by zero, and the int
        // cast then yields 0 or an extreme int.
        int px100 = (int) ((x1 * 100.0f) / Math.abs(right - left) + 0.5d);
        float pct_x = px100 / 100.0f;
        String string_x = pct_x + "";
        Paint painted = this.textPaint;
        painted.getTextBounds(string_x, 0, string_x.length(), this.bounds);
        canvas.drawText(string_x, x1 / 2.0f - (this.bounds.width() / 2) + my1, midpointY - 20.0f, painted);
        canvas.drawLine(midpointX, midpointY, Math.min(left, right), midpointY, this.dashPaint);
        int py100 = (int) ((y1 * 100.0f) / Math.abs(bottom - top) + 0.5d);
        float pct_y = py100 / 100.0f;
        String string_y = pct_y + "";
        painted.getTextBounds(string_y, 0, string_y.length(), this.bounds);
        canvas.drawText(string_y, midpointX + 5.0f, my2 - ((y1 / 2.0f) - (this.bounds.height() / 2)), painted);
        canvas.drawLine(midpointX, midpointY, midpointX, Math.max(top, bottom), this.dashPaint);
    }

    public final void drawPerpendicularDelta(Canvas canvas, float midpointX, float midpointY) {
        float firstPointX = this.points[0];
        float firstPointY = this.points[1];
        float lastPointX = this.points[this.points.length - 2];
        float lastPointY = this.points[this.points.length - 1];
        float hypotenuse = (float) Math.hypot(firstPointX - lastPointX, firstPointY - lastPointY);
        float l1 = lastPointX - firstPointX;
        float l2 = lastPointY - firstPointY;
        // Projection of the key position onto the line between the end points.
        float magnitude = (((midpointY - firstPointY) * l2) + ((midpointX - firstPointX) * l1)) / (hypotenuse * hypotenuse);
        float projectedX = firstPointX + (l1 * magnitude);
        float projectedY = firstPointY + (magnitude * l2);
        Path mapX = new Path();
        mapX.moveTo(midpointX, midpointY);
        mapX.lineTo(projectedX, projectedY);
        float mx2 = (float) Math.hypot(projectedX - midpointX, projectedY - midpointY);
        // The distance from the key to its projection, as a fraction of the end-to-end length,
        // truncated rather than rounded. Ends (0,0) and (100,0) with key (50,20) project to
        // (50,0), giving 20 × 100 / 100 = 20 and the label 0.2. Coinciding end points make the
        // length 0, everything becomes NaN, and the label reads 0.0.
        String m_next = ((int) ((mx2 * 100.0f) / hypotenuse)) / 100.0f + "";
        Paint mKeyTypes = this.textPaint;
        mKeyTypes.getTextBounds(m_next, 0, m_next.length(), this.bounds);
        // The text runs along the path from the key to its projection, centred on its midpoint and
        // offset −20 from it.
        canvas.drawTextOnPath(m_next, mapX, mx2 / 2.0f - (this.bounds.width() / 2), -20.0f, mKeyTypes);
        canvas.drawLine(midpointX, midpointY, projectedX, projectedY, this.dashPaint);
    }

    public final void drawPositionLabels(Canvas canvas, float midpointX, float midpointY, int width, int height) {
        float p2_next = midpointX - (width / 2);
        // The key x minus half the view width, as a fraction of the layout width less the view
        // width (width / 2 is integer division). For example, layout 1080, view 80 and key x 540
        // give (540 − 40) × 100 / 1000 + 0.5 = 50.5, cut to 50 and shown as 0.5.
        int px = (int) ((((p2_next) * 100.0f) / (this.layout.getWidth() - width)) + 0.5d);
        float pct = px / 100.0f;
        String mTouchUpTimeMs_next = pct + "";
        Paint mTouchAnchorX = this.textPaint;
        mTouchAnchorX.getTextBounds(mTouchUpTimeMs_next, 0, mTouchUpTimeMs_next.length(), this.bounds);
        canvas.drawText(mTouchUpTimeMs_next, (midpointX / 2.0f) - (this.bounds.width() / 2), midpointY - 20.0f, mTouchAnchorX);
        // Math.min(0, 1) is 0, so this dashed line runs from the key to x 0 at the key's height.
        // The vertical line below ends at y 1.
        canvas.drawLine(midpointX, midpointY, Math.min(0.0f, 1.0f), midpointY, this.dashPaint);
        float p1_next = midpointY - (height / 2);
        int py = (int) ((((p1_next) * 100.0f) / (this.layout.getHeight() - height)) + 0.5d);
        float pcty = py / 100.0f;
        String fps_next = pcty + "";
        mTouchAnchorX.getTextBounds(fps_next, 0, fps_next.length(), this.bounds);
        canvas.drawText(fps_next, midpointX + 5.0f, 0.0f - ((midpointY / 2.0f) - (this.bounds.height() / 2)), mTouchAnchorX);
        canvas.drawLine(midpointX, midpointY, midpointX, Math.max(0.0f, 1.0f), this.dashPaint);
    }
}
