/*
 * Lets a schema delegate work on SqlDatabase instead of SupportSQLiteDatabase. Each final
 * RoomOpenHelper.Delegate override wraps the database Room passes in a new SqlDatabase and
 * forwards it to the abstract method of the same name, so subclasses implement only those forms.
 */
package dbopen;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.tracking.StatusInfo;
import sqlite.SqlDatabase;

/**
 * Room's open delegate of a database schema, with the database as a SqlDatabase: creates and
 * drops its tables, checks them against the entities and runs the open hooks.
 */
public abstract class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    public OpenHelperDelegate(int version) {
        super(version);
    }

    public abstract void createAllTables(SqlDatabase db);

    public abstract void dropAllTables(SqlDatabase db);

    public abstract void onCreate(SqlDatabase db);

    public abstract void onOpen(SqlDatabase db);

    public abstract void onPreMigrate(SqlDatabase db);

    public abstract void onPostMigrate();

    public abstract StatusInfo onValidateSchema(SqlDatabase db);

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // A fresh wrapper is made for each call, and none is kept between callbacks.
        createAllTables(new SqlDatabase(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new SqlDatabase(db));
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        onCreate(new SqlDatabase(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new SqlDatabase(db));
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        onPreMigrate(new SqlDatabase(db));
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        // The database is not passed on, since the abstract onPostMigrate takes none.
        onPostMigrate();
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        StatusInfo status = onValidateSchema(new SqlDatabase(db));
        // The subclass's enabled flag becomes the valid flag, and its name becomes the message
        // Room reports when validation fails.
        return new RoomOpenHelper.ValidationResult(status.enabled, status.name);
    }
}
