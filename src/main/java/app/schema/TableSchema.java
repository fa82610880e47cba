/*
 * Builds a table schema from what TableInfo reads off an open database, or from expected columns,
 * foreign keys and indices. In the second case the indices are first turned into a set of
 * TableInfo.Index.
 */
package app.schema;

import androidx.room.util.TableInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sqlite.SqlDatabase;

/**
 * A summary table's schema (see g4.TableSchema); indices are given as TableIndex.
 */
public class TableSchema extends g4.TableSchema {
    public TableSchema(TableInfo info) {
        super(info);
    }

    @SuppressWarnings("rawtypes")
    public TableSchema(String name, Map<String, ? extends TableColumn> columns, Set foreignKeys,
            Set indices) {
        super(name, columns, foreignKeys, toIndices(indices));
    }

    @SuppressWarnings("rawtypes")
    private static Set<TableInfo.Index> toIndices(Set indices) {
        Set<TableInfo.Index> result = new HashSet<>();
        for (Object index : indices) {
            // TableIndex wrappers are unwrapped; any other element must already be a
            // TableInfo.Index, or the cast throws.
            result.add(index instanceof TableIndex ? ((TableIndex) index).index : (TableInfo.Index) index);
        }
        return result;
    }

    public static TableSchema read(SqlDatabase db, String tableName) {
        return new TableSchema(TableInfo.read(db.database, tableName));
    }
}
