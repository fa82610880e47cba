package g4;

import androidx.room.util.TableInfo;

/**
 * One expected column of a table: position in the primary key (0 if none), where it was
 * declared, name, SQL type, default value and whether it is NOT NULL.
 */
public class TableColumn {
    public final TableInfo.Column column;

    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type,
            String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue,
                createdFrom);
    }
}
