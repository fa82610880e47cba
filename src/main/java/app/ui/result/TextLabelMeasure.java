/*
 * Holds a label with its measured width and a mutable count.
 */
package app.ui.result;

public final class TextLabelMeasure {
    public int count;
    public final String label;
    public final float width;

    public TextLabelMeasure(String str, float f) {
        this.label = str;
        this.width = f;
    }
}
