package g4;

import androidx.room.util.TableInfo;

import java.util.Map;
import java.util.Set;

import j4.d_2;

/**
 * A cloud sync table's schema (see TableSchema); a reads it from the database.
 */
public class e_2 extends TableSchema {
    public e_2(TableInfo info) {
        super(info);
    }

    @SuppressWarnings("rawtypes")
    public e_2(String name, Map<String, ? extends a_2> columns, Set foreignKeys, Set indices) {
        super(name, columns, foreignKeys, indices);
    }

    public static e_2 a(d_2 db, String tableName) {
        return new e_2(TableInfo.read(db.database, tableName));
    }
}
