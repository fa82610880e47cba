/*
 * Holds one parsed cell: its alignment code (0 normal, 1 centered, 2 opposite) and its styled
 * text.
 */
package app.markdown.table;

import app.spans.SpannedText;

public final class TableCell {
    final int alignment;
    final CharSequence text;

    public TableCell(int alignment, SpannedText text) { this.alignment = alignment; this.text = text; }
}
