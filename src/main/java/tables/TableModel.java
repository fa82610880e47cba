/*
 * Table data answering row and cell queries straight from a list of string rows; the column count
 * is kept as given, not derived from the rows.
 */
package tables;

import app.markdown.table.TableData;

import java.util.List;

/** A parsed table of plain cell texts; row 0 is the header and every row counts columnCount columns. */
public final class TableModel implements TableData {
    private final List<List<String>> rows;
    private final int columnCount;

    public TableModel(List<List<String>> rows, int columnCount) {
        this.rows = rows;
        this.columnCount = columnCount;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public boolean isHeaderRow(int row) {
        return row == 0;
    }

    @Override
    public int getCellCount(int row) {
        return rows.get(row).size();
    }

    @Override
    public CharSequence getCellText(int row, int column) {
        final List<String> cells = rows.get(row);
        // A row shorter than the column count yields null for its missing cells, e.g. column 2 of
        // a two-cell row.
        return column < cells.size() ? cells.get(column) : null;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
