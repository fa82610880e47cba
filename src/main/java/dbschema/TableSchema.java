/*
 * Describes tables of the Audio database on top of g4.TableSchema. read builds one from the live
 * layout of a table, reading it through Room's TableInfo.read on the database the SqlDatabase
 * wraps.
 */
package dbschema;

import androidx.room.util.TableInfo;

import java.util.Map;
import java.util.Set;

import sqlite.SqlDatabase;

/**
 * A table schema of the Audio database (see g4.TableSchema).
 */
public class TableSchema extends g4.TableSchema {
    public TableSchema(TableInfo info) {
        super(info);
    }

    @SuppressWarnings("rawtypes")
    public TableSchema(String name, Map<String, ? extends ColumnSchema> columns, Set foreignKeys,
            Set indices) {
        super(name, columns, foreignKeys, indices);
    }

    public static TableSchema read(SqlDatabase db, String tableName) {
        return new TableSchema(TableInfo.read(db.database, tableName));
    }
}
