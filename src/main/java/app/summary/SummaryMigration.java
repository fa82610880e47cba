/*
 * Defines and checks the SQLite schema for the single summary_task table and passes open events to
 * the owning SummaryDatabase_Impl. createAllTables lists the table, its clientTag index and the
 * identity row, and dropAllTables removes the table. onOpen hands the open connection to the
 * database object and then to the registered callbacks, and onPreMigrate runs a cursor utility
 * step before migration. onValidateSchema compares the live table against the layout that
 * createAllTables declares, so the two must be edited together.
 */
package app.summary;

import com.evvivel.ai_summary.data.SummaryDatabase_Impl;

import sqlite.SqlDatabase;
import dbopen.OpenHelperDelegate;
import app.schema.TableColumn;
import app.schema.TableIndex;
import app.schema.TableSchema;
import app.tracking.AppDatabase;
import app.tracking.StatusInfo;

import app.work.internal.DatabaseCallback;

import discovery.DbCursorUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class SummaryMigration extends OpenHelperDelegate {
    public final SummaryDatabase_Impl database;


    public SummaryMigration(SummaryDatabase_Impl impl) {
        super(3);
        database = impl;
    }


    @Override
    public final void createAllTables(SqlDatabase db) {
        // The table statement comes before the index that refers to it. The INSERT OR REPLACE on
        // id 42 overwrites any earlier identity row instead of adding a second one.
        com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                "CREATE TABLE IF NOT EXISTS `summary_task` (`taskId` TEXT NOT NULL, `clientTag` TEXT NOT NULL, `taskKey` TEXT, `taskType` TEXT NOT NULL, `lang` TEXT NOT NULL, `text` TEXT NOT NULL, `extra` TEXT NOT NULL, `status` INTEGER NOT NULL, `summaryFilePath` TEXT, `errorCode` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `pollAttempts` INTEGER NOT NULL, PRIMARY KEY(`taskId`))",
                "CREATE INDEX IF NOT EXISTS `index_summary_task_clientTag` ON `summary_task` (`clientTag`)",
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32506b94fe4ac7295ad31ebc61152727')");
    }

    @Override
    public final void dropAllTables(SqlDatabase db) {
        db.execSql("DROP TABLE IF EXISTS `summary_task`");
        int i = SummaryDatabase_Impl.STABLE;
        if (database.callbacks != null) {
            int j = database.callbacks.size();
            for (i = 0; i < j; i++) {
                ((DatabaseCallback) database.callbacks.get(i)).getClass();
            }
        }
    }

    @Override
    public final void onCreate(SqlDatabase db) {
        int i = SummaryDatabase_Impl.STABLE;
        if (database.callbacks != null) {
            int j = database.callbacks.size();
            for (i = 0; i < j; i++) {
                ((DatabaseCallback) database.callbacks.get(i)).getClass();
            }
        }
    }


    @Override
    public final void onOpen(SqlDatabase db) {
        AppDatabase appDatabase = database;
        int i = SummaryDatabase_Impl.STABLE;
        // The connection is stored on the database before onDatabaseOpened and the callbacks run,
        // and it replaces any handle stored by an earlier open.
        appDatabase.sqlDatabase = db;
        database.onDatabaseOpened(db);
        if (database.callbacks != null) {
            int j = database.callbacks.size();
            for (i = 0; i < j; i++) {
                ((DatabaseCallback) database.callbacks.get(i)).getClass();
                // handleOpen receives the same db once per registered callback, so three callbacks
                // mean three calls; a null callbacks list means none.
                DatabaseCallback.handleOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate() {
    }

    @Override
    public final void onPreMigrate(SqlDatabase db) {
        DbCursorUtil.beforeMigration(db);
    }


    @Override
    public final StatusInfo onValidateSchema(SqlDatabase db) {
        // Expected layout, with one TableColumn for each column of the CREATE TABLE statement, 13
        // in all. The first argument is 1 only for taskId, the primary key. The last is false only
        // for taskKey and summaryFilePath, the two columns declared without NOT NULL.
        HashMap hashMap = new HashMap<>(13);
        hashMap.put("taskId", new TableColumn(1, 1, "taskId", "TEXT", null, true));
        hashMap.put("clientTag", new TableColumn(0, 1, "clientTag", "TEXT", null, true));
        hashMap.put("taskKey", new TableColumn(0, 1, "taskKey", "TEXT", null, false));
        hashMap.put("taskType", new TableColumn(0, 1, "taskType", "TEXT", null, true));
        hashMap.put("lang", new TableColumn(0, 1, "lang", "TEXT", null, true));
        hashMap.put("text", new TableColumn(0, 1, "text", "TEXT", null, true));
        hashMap.put("extra", new TableColumn(0, 1, "extra", "TEXT", null, true));
        hashMap.put("status", new TableColumn(0, 1, "status", "INTEGER", null, true));
        hashMap.put("summaryFilePath", new TableColumn(0, 1, "summaryFilePath", "TEXT", null, false));
        hashMap.put("errorCode", new TableColumn(0, 1, "errorCode", "INTEGER", null, true));
        hashMap.put("createTime", new TableColumn(0, 1, "createTime", "INTEGER", null, true));
        hashMap.put("updateTime", new TableColumn(0, 1, "updateTime", "INTEGER", null, true));
        hashMap.put("pollAttempts", new TableColumn(0, 1, "pollAttempts", "INTEGER", null, true));
        HashSet emptySet = new HashSet<>(0);
        HashSet indices = new HashSet<>(1);
        // Mirrors index_summary_task_clientTag: one column, ascending, and false where the CREATE
        // INDEX statement has no UNIQUE.
        indices.add(new TableIndex("index_summary_task_clientTag", Arrays.asList("clientTag"), Arrays.asList("ASC"), false));
        TableSchema expected = new TableSchema("summary_task", hashMap, emptySet, indices);
        TableSchema found = TableSchema.read(db, "summary_task");
        // Any difference in columns, index or table name fails validation, and the message carries
        // both layouts so they can be compared.
        if (!expected.equals(found))
            return new StatusInfo(false,
                    "summary_task(com.evvivel.ai_summary.data.SummaryTaskEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        return new StatusInfo(true, null);
    }
}
