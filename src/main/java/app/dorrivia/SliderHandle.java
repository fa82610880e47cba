/*
 * Holds one slider handle's drawable plus two rectangles: where it is drawn, and a wider area that
 * accepts touches.
 */
package app.dorrivia;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class SliderHandle {
    /**
     * Selecting applies the state_selected set to the drawable; the empty array applies no states
     * at all.
     */
    public static final int[] selectedState = new int[] {android.R.attr.state_selected};
    public static final int[] unselectedState = new int[] {};
    public Drawable drawable;
    public final Rect drawBounds = new Rect();
    public final Rect touchBounds = new Rect();

    public final void setSelected(boolean selected) {
        drawable.setState(selected ? selectedState : unselectedState);
    }
}
