package layout;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * A widget of a constraint layout chain: its four side anchors (left, right, top, bottom), its
 * links to the next chain and match-constraint widgets per orientation, and its chain settings.
 * Only ads.response.AdResponseUtils.applyChainConstraints, which nothing in the build calls, uses it: the members it reads and writes, no more.
 */
public class Widget {
    public final Anchor[] anchors = {new Anchor(this), new Anchor(this), new Anchor(this), new Anchor(this)};
    public final Widget[] nextChainWidgets = new Widget[2];
    public final Widget[] nextMatchWidgets = new Widget[2];
    public final ConstraintWidget.DimensionBehaviour[] behaviours = {
            ConstraintWidget.DimensionBehaviour.FIXED, ConstraintWidget.DimensionBehaviour.FIXED};
    public final int[] matchDefaults = new int[2];
    public final float[] weights = {-1.0f, -1.0f};
    public final boolean[] pinned = new boolean[2];
    public int visibility;
    public int width;
    public int height;
    public int horizontalChainStyle;
    public int verticalChainStyle;
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;

    /** The width for orientation 0, the height otherwise. */
    public int getLength(int orientation) {
        return orientation == 0 ? width : height;
    }
}
