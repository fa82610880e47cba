package com.google.api.gax.httpjson.longrunning.stub;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;

/** A merged class of the shrunk build holding shared static helpers. */
public final class f_2 {
    private f_2() {
    }

    /** Runs the statements on the database, in order. */
    public static void o(Object db, String... statements) {
        for (String sql : statements) {
            if (db instanceof j4.SqlConnection) {
                ((j4.SqlConnection) db).execSql(sql);
            } else if (db instanceof SupportSQLiteDatabase) {
                ((SupportSQLiteDatabase) db).execSQL(sql);
            } else if (db instanceof SQLiteDatabase) {
                ((SQLiteDatabase) db).execSQL(sql);
            } else {
                throw new IllegalArgumentException("not a database: " + db);
            }
        }
    }

    /** One step of a 31-multiplier hash chain: (acc + value's hash) * multiplier. */
    public static int b(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    public static StringBuilder l(String start) {
        return new StringBuilder(start);
    }

    /** Deletes the file at path, if there is one. */
    public static void q(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /** Logs an error: the message prefix and its value under the tag. */
    public static void y(String prefix, Object value, String tag) {
        Log.e(tag, prefix + value);
    }
}
