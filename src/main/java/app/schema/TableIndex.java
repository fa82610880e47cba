package app.schema;

import androidx.room.util.TableInfo;

import java.util.List;

/**
 * One expected index of a table: name, indexed columns with their orders, and whether unique.
 */
public final class TableIndex {
    public final TableInfo.Index index;

    public TableIndex(String name, List<String> columns, List<String> orders, boolean unique) {
        this.index = new TableInfo.Index(name, unique, columns, orders);
    }
}
