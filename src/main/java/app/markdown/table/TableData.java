/*
 * A read-only view of a table's rows, header flags, cells and column count, implemented by
 * TableLayoutData.
 */
package app.markdown.table;

public interface TableData {
    int getRowCount();

    boolean isHeaderRow(int row);

    int getCellCount(int row);

    CharSequence getCellText(int row, int column);

    int getColumnCount();
}
