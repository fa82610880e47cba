/*
 * Renders a GFM table block in two passes over the shared TableState. It points the state at a
 * fresh TableLayoutData and visits the children, so the cell and row handlers fill in its rows. It
 * then derives the column count, the text direction and the striping. Finally it writes one line
 * per row into the builder, each cell a one- or two-character run covered by a TableCellSpan that
 * sizes and draws it. The state's table and pendingRows are cleared before output, so row handlers
 * stop adding to this table.
 */
package app.markdown.table;

import app.net.MainThread;
import org.commonmark.node.Node;
import org.commonmark.ext.gfm.tables.TableBlock;
import app.spans.MarkdownRenderContext;
import app.spans.NodeRenderer;
import app.spans.SpanStringBuilder;

import java.util.ArrayList;

public final class TableBlockVisitor implements NodeRenderer {
    private final TableState owner;

    public TableBlockVisitor(TableState owner) {
        this.owner = owner;
    }

    @Override
    public void render(MarkdownRenderContext context, Node node) {
        final TableBlock table = (TableBlock) node;
        final TableState state = this.owner;
        context.beginBlock();
        final TableLayoutData data = new TableLayoutData();
        state.table = data;
        context.visitChildren(table);
        // The column count is the widest row; shorter rows get blank layouts for their missing
        // cells when TableCellSpan builds layouts.
        int columns = 0;
        for (int r = 0; r < data.rows.size(); r++)
            columns = Math.max(columns, data.rows.get(r).cells.size());
        data.columnCount = columns;
        final ArrayList<CharSequence> texts = new ArrayList<>();
        for (int r = 0; r < data.rows.size(); r++)
            for (TableCell cell : data.rows.get(r).cells)
                texts.add(cell.text);
        // The direction is decided once for the whole table, from every cell's text.
        data.rtl = MainThread.isRtl(texts);
        // Header rows are never striped; body rows alternate from the first body row, so header,
        // body, body, body gives false, false, true, false.
        data.stripedRows = new boolean[data.rows.size()];
        // every second non-header row is striped
        for (int stripeRow = 0, r = 0; r < data.rows.size(); r++) {
            if (!data.rows.get(r).header) data.stripedRows[r] = (stripeRow++ % 2) == 1;
        }
        state.table = null;
        state.pendingRows = null;
        // A table with no rows or no columns ends its block without writing anything.
        if (columns <= 0 || data.rows.size() == 0) {
            context.endBlock(table);
            return;
        }
        // right-to-left or left-to-right mark opening each row
        final int directionMark = data.rtl ? '\u200F' : '\u200E';
        for (int r = 0; r < data.rows.size(); r++) {
            final SpanStringBuilder builder = context.builder;
            final StringBuilder text = builder.text;
            // Each row starts on a new line unless the builder already ends with one, so every row
            // is its own text line whose height TableCellSpan.getSize sets.
            if (text.length() > 0 && '\n' != text.charAt(text.length() - 1))
                builder.appendChar('\n');
            for (int c = 0; c < columns; c++) {
                final int markerOffset = text.length();
                if (c == 0) builder.appendChar((char) directionMark);
                builder.appendChar('\u00A0');
                // The indices go in as (row, column) into parameters named column and row, so in
                // TableCellSpan the field column holds the row index.
                final TableCellSpan span = new TableCellSpan(state.style, data, r, c);
                final int spanStart = builder.text.length(), spanEnd = builder.text.length();
                // The span covers the characters just appended for this cell: the direction mark
                // plus a no-break space in the first column, a lone no-break space in the others.
                if (spanStart > markerOffset && markerOffset >= 0 && spanStart <= spanEnd)
                    SpanStringBuilder.addSpanRecursive(builder, span, markerOffset, spanStart);
            }
        }
        context.endBlock(table);
    }
}
