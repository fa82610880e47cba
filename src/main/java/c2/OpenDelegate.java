/*
 * Bridges Room's open-helper callbacks to abstract hooks that take a SqlConnection. Each final
 * Room override wraps the SupportSQLiteDatabase in a fresh SqlConnection and forwards it to the
 * matching hook, so subclasses never handle the raw database; onPostMigrate forwards without it.
 * Schema validation turns the hook's StatusInfo into Room's ValidationResult.
 */
package c2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.tracking.StatusInfo;
import j4.SqlConnection;

/**
 * Room's open delegate of a database schema: creates and drops its tables, checks them against
 * the entities (validateSchema; StatusInfo.enabled is false with the difference in name) and
 * runs the open hooks.
 */
public abstract class OpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * version is the schema version Room compares with the database's stored one.
     */
    public OpenDelegate(int version) {
        super(version);
    }

    public abstract void createTables(SqlConnection db);

    public abstract void dropTables(SqlConnection db);

    public abstract void onCreate(SqlConnection db);

    public abstract void onOpen(SqlConnection db);

    public abstract void onPreMigrate(SqlConnection db);

    public abstract void onPostMigrate();

    public abstract StatusInfo validateSchema(SqlConnection db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        createTables(new SqlConnection(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropTables(new SqlConnection(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new SqlConnection(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new SqlConnection(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new SqlConnection(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate();
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        StatusInfo status = validateSchema(new SqlConnection(db));
        // enabled becomes Room's valid flag and name its expected/found message; Room treats false
        // as a schema mismatch and reports that message.
        return new RoomOpenHelper.ValidationResult(status.enabled, status.name);
    }
}
