package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Builder of SupportSQLiteOpenHelper.Configuration: b is the file name, c the open callback, a()
 * builds it.
 */
public final class c_2 {
    public final Context context;
    public String b;
    public SupportSQLiteOpenHelper.Callback c;

    public c_2(Context context) {
        this.context = context;
    }

    public final d_2 a() {
        return new d_2(SupportSQLiteOpenHelper.Configuration.builder(context).name(b).callback(c).build());
    }
}
