/*
 * Open-helper delegate for OldVersionDatabase_Impl. It holds the same two-table schema (Audio and
 * RecognizerMode), the same CREATE statements and the same validation as MyDatabaseCallback, but
 * passes 4 to the base constructor. The tables are created or dropped here, and the schema is
 * validated against fixed column maps. On open, the handle is stored in the owning database
 * object, whose callback list is read in several methods.
 */
package app.audio4;

import app.tracking.StatusInfo;
import app.work.internal.OpenCallback;

import com.solvavan.superrecorder.helper.OldVersionDatabase_Impl;

import dbopen.OpenHelperDelegate;
import dbschema.ColumnSchema;
import dbschema.TableSchema;
import discovery.DbCursorUtil;
import sqlite.SqlDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class OldVersionDatabaseCallback extends OpenHelperDelegate {
    /**
     * Owner whose callbacks list is walked and whose db field is set in onOpen.
     */
    public final OldVersionDatabase_Impl database;

    public OldVersionDatabaseCallback(final OldVersionDatabase_Impl impl) {
        super(4);
        database = impl;
    }

    /**
     * IF NOT EXISTS keeps existing tables, and INSERT OR REPLACE overwrites the single master row,
     * so a rerun is harmless to the data. Keep these columns in step with onValidateSchema.
     */
    @Override
    public final void createAllTables(final SqlDatabase db) {
        com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                "CREATE TABLE IF NOT EXISTS `Audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `duration` INTEGER NOT NULL, `fromFlag` INTEGER NOT NULL, `info` TEXT, `infoVersion` INTEGER NOT NULL, `tags` TEXT, `createTime` INTEGER NOT NULL, `textPath` TEXT, `onlineTextPath` TEXT, `state` INTEGER NOT NULL DEFAULT 0, `onlineSttLanguage` TEXT, `offlineSttLanguage` TEXT, `summaryPath` TEXT, `translateLanguage` TEXT, `speakerTags` TEXT, `speakerPath` TEXT, `speakerTaskId` TEXT, `rateState` INTEGER NOT NULL DEFAULT 0)",
                "CREATE TABLE IF NOT EXISTS `RecognizerMode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modeId` INTEGER NOT NULL, `path` TEXT, `title` TEXT, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `totalSize` INTEGER NOT NULL, `state` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '15660b01fd82489ecf43af95dacff1ec')");
    }

    /**
     * IF EXISTS tolerates a missing table. Only Audio and RecognizerMode are dropped.
     */
    @Override
    public final void dropAllTables(final SqlDatabase db) {
        db.execSql("DROP TABLE IF EXISTS `Audio`");
        db.execSql("DROP TABLE IF EXISTS `RecognizerMode`");
        final List callbacks = database.callbacks;
        // The list can be null, so each loop in this class is guarded.
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                ((OpenCallback) database.callbacks.get(i)).getClass();
            }
        }
    }

    @Override
    public final void onCreate(final SqlDatabase db) {
        final List callbacks = database.callbacks;
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                ((OpenCallback) database.callbacks.get(i)).getClass();
            }
        }
    }

    @Override
    public final void onOpen(final SqlDatabase db) {
        // Set before onOpened so the owner holds the handle during that call and the callback
        // loop.
        database.db = db;
        database.onOpened(db);
        final List callbacks = database.callbacks;
        if (callbacks != null) {
            for (int i = 0, size = callbacks.size(); i < size; i++) {
                ((OpenCallback) database.callbacks.get(i)).getClass();
                // Called once for each registered callback, always with the same database. It is
                // skipped entirely when the list is null.
                OpenCallback.onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(final SqlDatabase db) {
        // Runs before the migration steps.
        DbCursorUtil.beforeMigrate(db);
    }

    /**
     * No work after migrations.
     */
    @Override
    public final void onPostMigrate() {
    }

    /**
     * Audio is compared first and the method returns at the first difference, so RecognizerMode is
     * only checked when Audio matches. The failure message shows both the expected and the found
     * definition.
     */
    @Override
    public final StatusInfo onValidateSchema(final SqlDatabase db) {
        // There are 19 Audio columns. The first ColumnSchema argument is 1 only for the primary
        // key id. The value before the final flag is the column DEFAULT, "0" for state and
        // rateState. The final flag marks the NOT NULL columns of the CREATE statement.
        final HashMap<String, ColumnSchema> _columnsAudio = new HashMap<String, ColumnSchema>(19);
        _columnsAudio.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        _columnsAudio.put("path", new ColumnSchema(0, 1, "path", "TEXT", null, false));
        _columnsAudio.put("duration", new ColumnSchema(0, 1, "duration", "INTEGER", null, true));
        _columnsAudio.put("fromFlag", new ColumnSchema(0, 1, "fromFlag", "INTEGER", null, true));
        _columnsAudio.put("info", new ColumnSchema(0, 1, "info", "TEXT", null, false));
        _columnsAudio.put("infoVersion", new ColumnSchema(0, 1, "infoVersion", "INTEGER", null, true));
        _columnsAudio.put("tags", new ColumnSchema(0, 1, "tags", "TEXT", null, false));
        _columnsAudio.put("createTime", new ColumnSchema(0, 1, "createTime", "INTEGER", null, true));
        _columnsAudio.put("textPath", new ColumnSchema(0, 1, "textPath", "TEXT", null, false));
        _columnsAudio.put("onlineTextPath", new ColumnSchema(0, 1, "onlineTextPath", "TEXT", null, false));
        _columnsAudio.put("state", new ColumnSchema(0, 1, "state", "INTEGER", "0", true));
        _columnsAudio.put("onlineSttLanguage", new ColumnSchema(0, 1, "onlineSttLanguage", "TEXT", null, false));
        _columnsAudio.put("offlineSttLanguage", new ColumnSchema(0, 1, "offlineSttLanguage", "TEXT", null, false));
        _columnsAudio.put("summaryPath", new ColumnSchema(0, 1, "summaryPath", "TEXT", null, false));
        _columnsAudio.put("translateLanguage", new ColumnSchema(0, 1, "translateLanguage", "TEXT", null, false));
        _columnsAudio.put("speakerTags", new ColumnSchema(0, 1, "speakerTags", "TEXT", null, false));
        _columnsAudio.put("speakerPath", new ColumnSchema(0, 1, "speakerPath", "TEXT", null, false));
        _columnsAudio.put("speakerTaskId", new ColumnSchema(0, 1, "speakerTaskId", "TEXT", null, false));
        _columnsAudio.put("rateState", new ColumnSchema(0, 1, "rateState", "INTEGER", "0", true));
        // Empty sets, because Audio declares no foreign keys or indices.
        final HashSet _foreignKeysAudio = new HashSet(0);
        final HashSet _indicesAudio = new HashSet(0);
        final TableSchema _infoAudio = new TableSchema("Audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);
        // Live definition read from the database. The match is decided by TableSchema.equals.
        final TableSchema _existingAudio = TableSchema.read(db, "Audio");
        if (!_infoAudio.equals(_existingAudio)) {
            return new StatusInfo(false, "Audio(com.solvavan.superrecorder.dao.data.Audio).\n"
                    + " Expected:\n" + _infoAudio + "\n"
                    + " Found:\n" + _existingAudio);
        }
        // There are 8 RecognizerMode columns, none with a DEFAULT, and their NOT NULL flags follow
        // the CREATE statement.
        final HashMap<String, ColumnSchema> _columnsRecognizerMode = new HashMap<String, ColumnSchema>(8);
        _columnsRecognizerMode.put("id", new ColumnSchema(1, 1, "id", "INTEGER", null, true));
        _columnsRecognizerMode.put("modeId", new ColumnSchema(0, 1, "modeId", "INTEGER", null, true));
        _columnsRecognizerMode.put("path", new ColumnSchema(0, 1, "path", "TEXT", null, false));
        _columnsRecognizerMode.put("title", new ColumnSchema(0, 1, "title", "TEXT", null, false));
        _columnsRecognizerMode.put("versionCode", new ColumnSchema(0, 1, "versionCode", "INTEGER", null, true));
        _columnsRecognizerMode.put("versionName", new ColumnSchema(0, 1, "versionName", "TEXT", null, false));
        _columnsRecognizerMode.put("totalSize", new ColumnSchema(0, 1, "totalSize", "INTEGER", null, true));
        _columnsRecognizerMode.put("state", new ColumnSchema(0, 1, "state", "INTEGER", null, true));
        final HashSet _foreignKeysRecognizerMode = new HashSet(0);
        final HashSet _indicesRecognizerMode = new HashSet(0);
        final TableSchema _infoRecognizerMode = new TableSchema("RecognizerMode", _columnsRecognizerMode, _foreignKeysRecognizerMode, _indicesRecognizerMode);
        final TableSchema _existingRecognizerMode = TableSchema.read(db, "RecognizerMode");
        if (!_infoRecognizerMode.equals(_existingRecognizerMode)) {
            return new StatusInfo(false, "RecognizerMode(com.solvavan.superrecorder.dao.data.RecognizerMode).\n"
                    + " Expected:\n" + _infoRecognizerMode + "\n"
                    + " Found:\n" + _existingRecognizerMode);
        }
        // Both tables matched.
        return new StatusInfo(true, null);
    }
}
