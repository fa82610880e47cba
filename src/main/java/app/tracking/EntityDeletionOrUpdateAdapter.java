/*
 * Lets subclasses bind an entity through SupportSqliteStatement: Room calls the protected bind,
 * which passes its statement through i_2.of, casts the result and hands it with the entity to the
 * abstract bind.
 */
package app.tracking;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.SupportSqliteStatement;
import app.database.i_2;

/**
 * Room delete or update adapter whose bind gets the statement as a SupportSqliteStatement.
 */
public abstract class EntityDeletionOrUpdateAdapter<T>
        extends androidx.room.EntityDeletionOrUpdateAdapter<T> {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SupportSqliteStatement statement, T entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        bind((SupportSqliteStatement) i_2.of(statement), entity);
    }
}
