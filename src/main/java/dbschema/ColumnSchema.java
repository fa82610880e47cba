package dbschema;

import g4.TableColumn;

/**
 * One expected column of a table of the Audio database (see TableColumn).
 */
public class ColumnSchema extends TableColumn {
    public ColumnSchema(int primaryKeyPosition, int createdFrom, String name, String type,
            String defaultValue, boolean notNull) {
        super(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull);
    }
}
