/*
 * Captures the inline content of one table cell. It notes the output offset, lets the children
 * render there, then cuts that text out of the builder into a standalone SpannedText, together
 * with the spans lying wholly inside it. The result joins the state's pending row, which
 * TableState.endRow later closes.
 */
package app.markdown.table;

import android.text.Spanned;

import org.commonmark.node.Node;
import app.spans.MarkdownRenderContext;
import app.spans.NodeRenderer;
import app.spans.SpanRange;
import app.spans.SpanStringBuilder;
import app.spans.SpannedText;

import java.util.ArrayList;
import java.util.Iterator;

public final class TableCellVisitor implements NodeRenderer {
    private final TableState state;

    public TableCellVisitor(TableState state) {
        this.state = state;
    }

    @Override
    public void render(MarkdownRenderContext context, Node node) {
        final org.commonmark.ext.gfm.tables.TableCell cell = (org.commonmark.ext.gfm.tables.TableCell) node;
        final TableState state = this.state;
        final int cellStart = context.getOffset();
        context.visitChildren(cell);
        // The pending row is created by the first cell of each row, since endRow resets it to
        // null.
        if (state.pendingRows == null) state.pendingRows = new ArrayList<>(3);
        final ArrayList<TableCell> pendingRow = state.pendingRows;
        // 0 = normal, 1 = centered, 2 = opposite
        int alignmentCode = cell.getAlignment() == null ? 0 : switch (cell.getAlignment()) {
            case CENTER -> 1;
            case RIGHT -> 2;
            default -> 0;
        };
        final SpanStringBuilder builder = context.builder;
        final StringBuilder text = builder.text;
        final int end = text.length();
        final CharSequence cellText = text.subSequence(cellStart, end);
        final SpannedText copiedText = new SpannedText(cellText);
        // move the spans inside the cell onto the copied text
        for (Iterator<SpanRange> top = builder.spanStack.iterator(); top.hasNext(); ) {
            final SpanRange range = top.next();
            if (range == null) break;
            if (range.start >= cellStart && range.end <= end) {
                copiedText.setSpan(range.span, range.start - cellStart, range.end - cellStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                top.remove();
            }
        }
        // Removing the text keeps cell content out of the main output; the block visitor later
        // writes placeholder characters in its place.
        text.replace(cellStart, end, "");
        pendingRow.add(new TableCell(alignmentCode, copiedText));
        // Every cell overwrites this flag, so a row is marked as a header by its last cell.
        state.hasHeader = cell.isHeader();
    }
}
