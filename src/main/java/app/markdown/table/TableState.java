/*
 * Shared parse state for one renderer's table handlers. table is set only while a table block's
 * children are visited, and cells collect in pendingRows. After visiting its node's children,
 * endRow moves those cells into a new row of that table; outside a table block it adds nothing.
 */
package app.markdown.table;

import org.commonmark.node.Node;
import app.spans.MarkdownRenderContext;

import java.util.ArrayList;

public final class TableState {
    ArrayList<TableCell> pendingRows;
    TableLayoutData table;
    boolean hasHeader;
    final TableStyle style;

    public TableState(TableStyle style) {
        this.style = style;
    }

    public void endRow(MarkdownRenderContext context, Node node) {
        context.visitChildren(node);
        if (pendingRows != null && table != null) {
            table.rows.add(new TableRow2(pendingRows, hasHeader));
            pendingRows = null;
        }
    }
}
