/*
 * Holds an anchor view and position for a spotlight, plus a shared zero ORIGIN; the static block
 * builds a CircleShape(100) and a DrawingHelper once, when the class loads, and keeps neither.
 */
package ui.spotlight;

import android.graphics.PointF;
import android.view.View;

import app.shape.CircleShape;

import ui.drawing.DrawingHelper;

public final class SpotlightAnchor {
    public static final PointF ORIGIN = new PointF(0.0F, 0.0F);
    public View anchorView;
    public PointF position;

    static {
        new CircleShape(100.0F);
        new DrawingHelper();
    }
}
