package app.schema;

/**
 * One expected column of a summary table (see g4.TableColumn).
 */
public class TableColumn extends g4.TableColumn {
    public TableColumn(int primaryKeyPosition, int createdFrom, String name, String type,
            String defaultValue, boolean notNull) {
        super(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull);
    }
}
