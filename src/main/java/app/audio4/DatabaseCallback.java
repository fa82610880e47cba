/*
 * Creates, drops and checks the schema of a database holding the speech_recognition_consumption,
 * speech_recognition_history and soh tables, and passes lifecycle events to the shared database
 * object. validateSchema builds an expected TableSchema for each table in code, reads the live one
 * from the connection, and stops at the first mismatch. onOpen stores the connection on the
 * database object and starts its invalidation tracker before any registered callback runs.
 * onPreMigrate resets cursors on the connection.
 */
package app.audio4;

import app.tracking.StatusInfo;
import discovery.DbCursorUtil;
import app.work.internal.RoomCallback;

import com.solvavan.superrecorder.helper.MainDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class DatabaseCallback extends c2.OpenDelegate {
    public final MainDatabase_Impl database;
    public DatabaseCallback(MainDatabase_Impl database) {
        super(3);
        this.database = database;
    }

    @Override
    public final void createTables(j4.SqlConnection db) {
        // Every statement uses IF NOT EXISTS, so running this on a connection that already has
        // some of these tables does not fail on them.
        com.google.api.gax.httpjson.longrunning.stub.f_2.o(db, "CREATE TABLE IF NOT EXISTS `speech_recognition_consumption` (`id` TEXT NOT NULL, `oid` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `total` INTEGER NOT NULL, `consumption` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `speech_recognition_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `oid` TEXT, `start` INTEGER NOT NULL, `duration` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS `soh` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `open_id` TEXT, `order_id` TEXT, `device_id` TEXT, `consume_id` TEXT, `pack_id` TEXT, `status` INTEGER NOT NULL, `file_record` INTEGER NOT NULL DEFAULT 0, `start` INTEGER NOT NULL, `duration` INTEGER NOT NULL)", "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any row with the same id, so repeated creation leaves one
        // row instead of raising a constraint error.
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e77d741edcced10aa908523701aa6c5')");
    }

    @Override
    public final void dropTables(j4.SqlConnection db) {
        // Only the three data tables are dropped; room_master_table and its row stay in place.
        db.execSql("DROP TABLE IF EXISTS `speech_recognition_consumption`");
        db.execSql("DROP TABLE IF EXISTS `speech_recognition_history`");
        db.execSql("DROP TABLE IF EXISTS `soh`");
        // A null callbacks list is skipped.
        List list = this.database.callbacks;
        if (list != null) {
            Object item;
            int i = 0;
            for (int size = list.size(); i < size; i = i + 1) {
                item = this.database.callbacks.get(i);
                ((RoomCallback) item).getClass();
            }
        }
    }

    @Override
    public final void onCreate(j4.SqlConnection db) {
        // No tables are created here; creation happens in createTables, and this only walks the
        // registered callbacks.
        List list = this.database.callbacks;
        if (list != null) {
            Object item;
            int i = 0;
            for (int size = list.size(); i < size; i = i + 1) {
                item = this.database.callbacks.get(i);
                ((RoomCallback) item).getClass();
            }
        }
    }

    @Override
    public final void onOpen(j4.SqlConnection db) {
        // The connection is stored on the database object first, then the invalidation tracker is
        // set up, and only after that does RoomCallback.onOpen run, once for each entry in
        // callbacks.
        this.database.db = db;
        this.database.initInvalidationTracker(db);
        List list = this.database.callbacks;
        if (list != null) {
            Object item;
            int i = 0;
            for (int size = list.size(); i < size; i = i + 1) {
                item = this.database.callbacks.get(i);
                ((RoomCallback) item).getClass();
                RoomCallback.onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate() {
    }

    @Override
    public final void onPreMigrate(j4.SqlConnection db) {
        // Cursor state on the connection is reset before migrations begin; onPostMigrate does
        // nothing afterwards.
        DbCursorUtil.resetCursors(db);
    }

    @Override
    public final StatusInfo validateSchema(j4.SqlConnection db) {
        // Expected columns for speech_recognition_consumption; their names, types and defaults
        // must match the CREATE statement in createTables, or validation fails.
        HashMap _columnsSpeechRecognitionConsumption = new HashMap<>(6);
        _columnsSpeechRecognitionConsumption.put("id", new g4.TableColumn(1, 1, "id", "TEXT", null, true));
        _columnsSpeechRecognitionConsumption.put("oid", new g4.TableColumn(0, 1, "oid", "TEXT", null, false));
        _columnsSpeechRecognitionConsumption.put("start", new g4.TableColumn(0, 1, "start", "INTEGER", null, true));
        _columnsSpeechRecognitionConsumption.put("end", new g4.TableColumn(0, 1, "end", "INTEGER", null, true));
        _columnsSpeechRecognitionConsumption.put("total", new g4.TableColumn(0, 1, "total", "INTEGER", null, true));
        _columnsSpeechRecognitionConsumption.put("consumption", new g4.TableColumn(0, 1, "consumption", "INTEGER", null, true));
        HashSet _foreignKeysSpeechRecognitionConsumption = new HashSet<>(0);
        HashSet _indicesSpeechRecognitionConsumption = new HashSet<>(0);
        g4.TableSchema _infoSpeechRecognitionConsumption = new g4.TableSchema("speech_recognition_consumption", _columnsSpeechRecognitionConsumption, _foreignKeysSpeechRecognitionConsumption, _indicesSpeechRecognitionConsumption);
        g4.TableSchema _existingSpeechRecognitionConsumption = g4.TableSchema.read(db, "speech_recognition_consumption");
        // On the first mismatch, a failed StatusInfo is returned whose message lists the expected
        // and found layouts; tables after this one are not checked.
        if (!_infoSpeechRecognitionConsumption.equals(_existingSpeechRecognitionConsumption)) return new StatusInfo(false, "speech_recognition_consumption(com.solvavan.superrecorder.dao.data.SpeechRecognitionConsumption).\n Expected:\n" + _infoSpeechRecognitionConsumption + "\n Found:\n" + _existingSpeechRecognitionConsumption);
        HashMap _columnsSpeechRecognitionHistory = new HashMap<>(4);
        _columnsSpeechRecognitionHistory.put("id", new g4.TableColumn(1, 1, "id", "INTEGER", null, true));
        _columnsSpeechRecognitionHistory.put("oid", new g4.TableColumn(0, 1, "oid", "TEXT", null, false));
        _columnsSpeechRecognitionHistory.put("start", new g4.TableColumn(0, 1, "start", "INTEGER", null, true));
        _columnsSpeechRecognitionHistory.put("duration", new g4.TableColumn(0, 1, "duration", "INTEGER", null, true));
        HashSet _foreignKeysSpeechRecognitionHistory = new HashSet<>(0);
        HashSet _indicesSpeechRecognitionHistory = new HashSet<>(0);
        g4.TableSchema _infoSpeechRecognitionHistory = new g4.TableSchema("speech_recognition_history", _columnsSpeechRecognitionHistory, _foreignKeysSpeechRecognitionHistory, _indicesSpeechRecognitionHistory);
        g4.TableSchema _existingSpeechRecognitionHistory = g4.TableSchema.read(db, "speech_recognition_history");
        if (!_infoSpeechRecognitionHistory.equals(_existingSpeechRecognitionHistory)) return new StatusInfo(false, "speech_recognition_history(com.solvavan.superrecorder.dao.data.SpeechRecognitionHistory).\n Expected:\n" + _infoSpeechRecognitionHistory + "\n Found:\n" + _existingSpeechRecognitionHistory);
        // soh is checked last, so it is reached only when both speech recognition tables have
        // matched.
        HashMap _columnsSoh = new HashMap<>(10);
        _columnsSoh.put("id", new g4.TableColumn(1, 1, "id", "INTEGER", null, true));
        _columnsSoh.put("open_id", new g4.TableColumn(0, 1, "open_id", "TEXT", null, false));
        _columnsSoh.put("order_id", new g4.TableColumn(0, 1, "order_id", "TEXT", null, false));
        _columnsSoh.put("device_id", new g4.TableColumn(0, 1, "device_id", "TEXT", null, false));
        _columnsSoh.put("consume_id", new g4.TableColumn(0, 1, "consume_id", "TEXT", null, false));
        _columnsSoh.put("pack_id", new g4.TableColumn(0, 1, "pack_id", "TEXT", null, false));
        _columnsSoh.put("status", new g4.TableColumn(0, 1, "status", "INTEGER", null, true));
        // file_record is the only column here with a default, "0". This matches DEFAULT 0 in
        // createTables and the column that AddColumnsMigration adds for variant 0. Changing one of
        // the three without the others makes this check fail.
        _columnsSoh.put("file_record", new g4.TableColumn(0, 1, "file_record", "INTEGER", "0", true));
        _columnsSoh.put("start", new g4.TableColumn(0, 1, "start", "INTEGER", null, true));
        _columnsSoh.put("duration", new g4.TableColumn(0, 1, "duration", "INTEGER", null, true));
        HashSet _foreignKeysSoh = new HashSet<>(0);
        HashSet _indicesSoh = new HashSet<>(0);
        g4.TableSchema _infoSoh = new g4.TableSchema("soh", _columnsSoh, _foreignKeysSoh, _indicesSoh);
        g4.TableSchema _existingSoh = g4.TableSchema.read(db, "soh");
        if (!_infoSoh.equals(_existingSoh)) return new StatusInfo(false, "soh(com.solvavan.superrecorder.dao.data.SpeechOnlineHistory).\n Expected:\n" + _infoSoh + "\n Found:\n" + _existingSoh);
        // Reached only when all three tables match.
        return new StatusInfo(true, null);
    }
}
