/*
 * Mutable pair of an item index and an offset within it.
 */
package app.ui.result;

public final class ScrollPosition {
    public float offset;
    public int index;
}
