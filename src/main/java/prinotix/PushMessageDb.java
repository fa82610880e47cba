/*
 * Lazily created, process-wide SQLite helper for push_message.db at version 1, holding a push_data
 * table keyed by type. getInstance takes its Context from AppSingleton, so AppSingleton must be
 * set up before the first call.
 */
package prinotix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import singleton.AppSingleton;

import holder.FragmentHolder;

public final class PushMessageDb extends SQLiteOpenHelper {
    public static volatile PushMessageDb instance;

    /**
     * Double-checked locking on the volatile field makes concurrent first calls build only one
     * helper.
     */
    public static PushMessageDb getInstance() {
        if (instance == null) {
            synchronized (PushMessageDb.class) {
                if (instance == null) {
                    instance = new PushMessageDb(AppSingleton.getInstance().context,
                            "push_message.db", null, 1);
                }
            }
        }
        return instance;
    }

    public PushMessageDb(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new FragmentHolder(13);

        // type is the primary key, so each type holds at most one content row. "if not exists"
        // keeps a repeated run from failing.
        String sql = "create table if not exists push_data(type text primary key, content text)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
