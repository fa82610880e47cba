package app.tracking;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.i_2;

/**
 * Room insertion adapter whose bind gets the statement as an i_2.
 */
public abstract class e_2<T> extends EntityInsertionAdapter<T> {
    public e_2(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(i_2 statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind(i_2.of(statement), entity);
    }
}
