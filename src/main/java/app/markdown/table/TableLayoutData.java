/*
 * Holds one table through three stages: rows filled while parsing, then the column count,
 * direction and striping set by TableBlockVisitor. Last come the widths, row heights and layouts
 * that TableCellSpan.buildLayouts caches for cachedWidth, where -1 means nothing is cached yet.
 */
package app.markdown.table;

import android.text.Layout;

import java.util.ArrayList;
import java.util.List;

public final class TableLayoutData implements TableData {
    /**
     * version counts layout rebuilds, so each span can spot a new one.
     */
    int columnCount, cellPadding, cachedWidth = -1, version;
    int[] columnWidths, rowHeights;
    Layout[][] layouts;
    boolean rtl;
    boolean[] stripedRows;
    final ArrayList<TableRow2> rows = new ArrayList<>(4);

    @Override
    public boolean isHeaderRow(int row) {
        return rows.get(row).header;
    }

    @Override
    public CharSequence getCellText(int row, int column) {
        final List<TableCell> cells = rows.get(row).cells;
        // Returns null for a column past the end of a short row.
        return column < cells.size() ? cells.get(column).text : null;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getCellCount(int row) {
        return rows.get(row).cells.size();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }
}
