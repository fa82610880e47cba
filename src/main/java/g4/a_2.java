package g4;

/**
 * One expected column of a cloud sync table (see TableColumn).
 */
public class a_2 extends TableColumn {
    public a_2(int primaryKeyPosition, int createdFrom, String name, String type,
            String defaultValue, boolean notNull) {
        super(primaryKeyPosition, createdFrom, name, type, defaultValue, notNull);
    }
}
