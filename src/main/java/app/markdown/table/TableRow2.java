/*
 * One finished table row: its cells, as an unmodifiable view of the list endRow hands over, and
 * whether it is a header row.
 */
package app.markdown.table;

import java.util.Collections;
import java.util.List;

public final class TableRow2 {
    final boolean header;
    final List<TableCell> cells;

    public TableRow2(List<TableCell> cells, boolean header) {
        this.cells = Collections.unmodifiableList(cells);
        this.header = header;
    }
}
