/*
 * Keeps one process-wide SQLite helper for online_task.db at schema version 1. getInstance builds
 * it on first use, and onCreate makes its table when the file is new.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database of the online (cloud) transcription tasks: one row per task in table oline_tt, keyed by tid. */
public final class TaskDatabase extends SQLiteOpenHelper {
    private static volatile TaskDatabase instance;

    private TaskDatabase(Context context) {
        super(context, "online_task.db", null, 1);
    }

    public static TaskDatabase getInstance(Context context) {
        // The outer check skips the lock once the helper is built. The inner check stops two
        // threads that both saw null from each making a helper.
        if (instance == null) {
            synchronized (TaskDatabase.class) {
                if (instance == null) {
                    // Holding the application context keeps the shared helper from pinning an
                    // activity.
                    instance = new TaskDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS oline_tt (tid TEXT PRIMARY KEY, type TEXT, step INTEGER, state INTEGER,"
                + " src TEXT, paths TEXT, title TEXT, bucket TEXT, userType TEXT, extendInfo TEXT, limitStep INTEGER,"
                + " priority INTEGER, errCode INTEGER, createTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
