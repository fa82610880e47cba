/*
 * Describes the four cloud sync tables and the hooks run over their lifetime: a creates them along
 * with room_master_table, c drops them, h stores the opened database on the shared
 * CloudSyncDatabase_Impl, and l checks each table against an expected description. Every hook
 * reaches the same database object. c, f and h read its list g, and h writes its field a. The
 * check in l walks config, record, cursor and oplog in that fixed order and stops at the first
 * difference.
 */
package cloudsync.db;

import com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncDatabase_Impl;

import app.tracking.z_2;

import j4.d_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class CloudSyncDatabaseOpenDelegate extends c2.a_2 {
  // Shared by every override: h writes its a field, and c, f and h read its g list, which may be
  // null.
  public final CloudSyncDatabase_Impl database;

  public CloudSyncDatabaseOpenDelegate(final CloudSyncDatabase_Impl database) {
    super(1);
    this.database = database;
  }

  @Override
  public final void a(final d_2 db) {
    // Each statement uses IF NOT EXISTS, so repeating them on a database that already has these
    // tables does not fail; only cloud_sync_oplog gets AUTOINCREMENT on its key, which the nullif
    // in the oplog insert adapter depends on.
    com.google.api.gax.httpjson.longrunning.stub.f_2.o(db, "CREATE TABLE IF NOT EXISTS `cloud_sync_config` (`id` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `provider` TEXT, `accountId` TEXT, `pollIntervalSec` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `cloud_sync_record` (`localAudioId` INTEGER NOT NULL, `cloudRecordId` TEXT, `provider` TEXT, `localVersion` INTEGER NOT NULL, `localUpdatedAt` INTEGER NOT NULL, `remoteVersion` INTEGER NOT NULL, `remoteUpdatedAt` INTEGER NOT NULL, `remoteAudioFileName` TEXT, `lastSyncAt` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, `sttFilesFingerprint` TEXT, `uploadedFingerprint` TEXT, PRIMARY KEY(`localAudioId`))", "CREATE TABLE IF NOT EXISTS `cloud_sync_cursor` (`id` TEXT NOT NULL, `provider` TEXT, `accountId` TEXT, `cursor` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE TABLE IF NOT EXISTS `cloud_sync_oplog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localAudioId` INTEGER NOT NULL, `cloudRecordId` TEXT, `provider` TEXT, `opType` TEXT, `payload` TEXT, `state` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
    // room_master_table keeps a single row at a fixed id, so the INSERT OR REPLACE below
    // overwrites the stored hash rather than adding rows; running a again still leaves exactly one
    // row.
    db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18d493d573abeb2f5f50e47981780d5c')");
  }

  @Override
  public final void c(final d_2 db) {
    // IF EXISTS lets each drop succeed even when that table was never created; all rows in the
    // four tables are lost.
    com.google.api.gax.httpjson.longrunning.stub.f_2.o(db, "DROP TABLE IF EXISTS `cloud_sync_config`", "DROP TABLE IF EXISTS `cloud_sync_record`", "DROP TABLE IF EXISTS `cloud_sync_cursor`", "DROP TABLE IF EXISTS `cloud_sync_oplog`");
    final List _callbacks = database.g;
    if (_callbacks != null) {
      for (Object _callback : _callbacks) {
        // the registered callbacks have nothing to run on a destructive migration
      }
    }
  }

  @Override
  public final void f(final d_2 db) {
    // Only walks database.g, skipping a null list; db itself is not touched here.
    final List _callbacks = database.g;
    if (_callbacks != null) {
      for (Object _callback : _callbacks) {
        // the registered callbacks have nothing to run on creation
      }
    }
  }

  @Override
  public final void h(final d_2 db) {
    // a is assigned before database.l(db) and before the loop, so a already holds this db when l
    // runs and all three steps work on the same connection.
    database.a = db;
    database.l(db);
    final List _callbacks = database.g;
    if (_callbacks != null) {
      // s4.h_2.a is called with db once for each entry in g: three entries give three calls, and a
      // null or empty list gives none.
      for (Object _callback : _callbacks) {
        s4.h_2.a(db);
      }
    }
  }

  @Override
  public final void i() {
  }

  @Override
  public final void j(final d_2 db) {
    kk.f_2.o(db);
  }

  @Override
  public final z_2 l(final d_2 db) {
    // Each expected description mirrors its CREATE statement in a: the HashMap capacity equals the
    // column count, the leading 1 in g4.a_2 appears only on the PRIMARY KEY column, and the final
    // true appears only on NOT NULL columns.
    final HashMap<String, g4.a_2> _columnsCloudSyncConfig = new HashMap<String, g4.a_2>(6);
    _columnsCloudSyncConfig.put("id", new g4.a_2(1, 1, "id", "INTEGER", null, true));
    _columnsCloudSyncConfig.put("enabled", new g4.a_2(0, 1, "enabled", "INTEGER", null, true));
    _columnsCloudSyncConfig.put("provider", new g4.a_2(0, 1, "provider", "TEXT", null, false));
    _columnsCloudSyncConfig.put("accountId", new g4.a_2(0, 1, "accountId", "TEXT", null, false));
    _columnsCloudSyncConfig.put("pollIntervalSec", new g4.a_2(0, 1, "pollIntervalSec", "INTEGER", null, true));
    _columnsCloudSyncConfig.put("updatedAt", new g4.a_2(0, 1, "updatedAt", "INTEGER", null, true));
    final HashSet _foreignKeysCloudSyncConfig = new HashSet(0);
    final HashSet _indicesCloudSyncConfig = new HashSet(0);
    final g4.e_2 _infoCloudSyncConfig = new g4.e_2("cloud_sync_config", _columnsCloudSyncConfig, _foreignKeysCloudSyncConfig, _indicesCloudSyncConfig);
    // The description read from db is compared with equals; a mismatch returns at once with both
    // descriptions in the message, so cloud_sync_record and the later tables are never checked.
    final g4.e_2 _existingCloudSyncConfig = g4.e_2.a(db, "cloud_sync_config");
    if (!_infoCloudSyncConfig.equals(_existingCloudSyncConfig)) {
      return new z_2(false, "cloud_sync_config(com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncConfigEntity).\n"
              + " Expected:\n" + _infoCloudSyncConfig + "\n"
              + " Found:\n" + _existingCloudSyncConfig);
    }
    // Same pattern for cloud_sync_record, keyed by localAudioId; its five TEXT columns are exactly
    // the nullable ones.
    final HashMap<String, g4.a_2> _columnsCloudSyncRecord = new HashMap<String, g4.a_2>(12);
    _columnsCloudSyncRecord.put("localAudioId", new g4.a_2(1, 1, "localAudioId", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("cloudRecordId", new g4.a_2(0, 1, "cloudRecordId", "TEXT", null, false));
    _columnsCloudSyncRecord.put("provider", new g4.a_2(0, 1, "provider", "TEXT", null, false));
    _columnsCloudSyncRecord.put("localVersion", new g4.a_2(0, 1, "localVersion", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("localUpdatedAt", new g4.a_2(0, 1, "localUpdatedAt", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("remoteVersion", new g4.a_2(0, 1, "remoteVersion", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("remoteUpdatedAt", new g4.a_2(0, 1, "remoteUpdatedAt", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("remoteAudioFileName", new g4.a_2(0, 1, "remoteAudioFileName", "TEXT", null, false));
    _columnsCloudSyncRecord.put("lastSyncAt", new g4.a_2(0, 1, "lastSyncAt", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("syncState", new g4.a_2(0, 1, "syncState", "INTEGER", null, true));
    _columnsCloudSyncRecord.put("sttFilesFingerprint", new g4.a_2(0, 1, "sttFilesFingerprint", "TEXT", null, false));
    _columnsCloudSyncRecord.put("uploadedFingerprint", new g4.a_2(0, 1, "uploadedFingerprint", "TEXT", null, false));
    final HashSet _foreignKeysCloudSyncRecord = new HashSet(0);
    final HashSet _indicesCloudSyncRecord = new HashSet(0);
    final g4.e_2 _infoCloudSyncRecord = new g4.e_2("cloud_sync_record", _columnsCloudSyncRecord, _foreignKeysCloudSyncRecord, _indicesCloudSyncRecord);
    final g4.e_2 _existingCloudSyncRecord = g4.e_2.a(db, "cloud_sync_record");
    if (!_infoCloudSyncRecord.equals(_existingCloudSyncRecord)) {
      return new z_2(false, "cloud_sync_record(com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncRecordEntity).\n"
              + " Expected:\n" + _infoCloudSyncRecord + "\n"
              + " Found:\n" + _existingCloudSyncRecord);
    }
    // cloud_sync_cursor is the only table keyed by a TEXT column, so id must be non-null text,
    // while every column here except id and updatedAt may be null.
    final HashMap<String, g4.a_2> _columnsCloudSyncCursor = new HashMap<String, g4.a_2>(5);
    _columnsCloudSyncCursor.put("id", new g4.a_2(1, 1, "id", "TEXT", null, true));
    _columnsCloudSyncCursor.put("provider", new g4.a_2(0, 1, "provider", "TEXT", null, false));
    _columnsCloudSyncCursor.put("accountId", new g4.a_2(0, 1, "accountId", "TEXT", null, false));
    _columnsCloudSyncCursor.put("cursor", new g4.a_2(0, 1, "cursor", "TEXT", null, false));
    _columnsCloudSyncCursor.put("updatedAt", new g4.a_2(0, 1, "updatedAt", "INTEGER", null, true));
    final HashSet _foreignKeysCloudSyncCursor = new HashSet(0);
    final HashSet _indicesCloudSyncCursor = new HashSet(0);
    final g4.e_2 _infoCloudSyncCursor = new g4.e_2("cloud_sync_cursor", _columnsCloudSyncCursor, _foreignKeysCloudSyncCursor, _indicesCloudSyncCursor);
    final g4.e_2 _existingCloudSyncCursor = g4.e_2.a(db, "cloud_sync_cursor");
    if (!_infoCloudSyncCursor.equals(_existingCloudSyncCursor)) {
      return new z_2(false, "cloud_sync_cursor(com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncCursorEntity).\n"
              + " Expected:\n" + _infoCloudSyncCursor + "\n"
              + " Found:\n" + _existingCloudSyncCursor);
    }
    // The last table checked; if it matches too, control falls through to the final return.
    final HashMap<String, g4.a_2> _columnsCloudSyncOplog = new HashMap<String, g4.a_2>(9);
    _columnsCloudSyncOplog.put("id", new g4.a_2(1, 1, "id", "INTEGER", null, true));
    _columnsCloudSyncOplog.put("localAudioId", new g4.a_2(0, 1, "localAudioId", "INTEGER", null, true));
    _columnsCloudSyncOplog.put("cloudRecordId", new g4.a_2(0, 1, "cloudRecordId", "TEXT", null, false));
    _columnsCloudSyncOplog.put("provider", new g4.a_2(0, 1, "provider", "TEXT", null, false));
    _columnsCloudSyncOplog.put("opType", new g4.a_2(0, 1, "opType", "TEXT", null, false));
    _columnsCloudSyncOplog.put("payload", new g4.a_2(0, 1, "payload", "TEXT", null, false));
    _columnsCloudSyncOplog.put("state", new g4.a_2(0, 1, "state", "INTEGER", null, true));
    _columnsCloudSyncOplog.put("createTime", new g4.a_2(0, 1, "createTime", "INTEGER", null, true));
    _columnsCloudSyncOplog.put("updateTime", new g4.a_2(0, 1, "updateTime", "INTEGER", null, true));
    final HashSet _foreignKeysCloudSyncOplog = new HashSet(0);
    final HashSet _indicesCloudSyncOplog = new HashSet(0);
    final g4.e_2 _infoCloudSyncOplog = new g4.e_2("cloud_sync_oplog", _columnsCloudSyncOplog, _foreignKeysCloudSyncOplog, _indicesCloudSyncOplog);
    final g4.e_2 _existingCloudSyncOplog = g4.e_2.a(db, "cloud_sync_oplog");
    if (!_infoCloudSyncOplog.equals(_existingCloudSyncOplog)) {
      return new z_2(false, "cloud_sync_oplog(com.solvavan.superrecorder.helper.cloudsync.db.CloudSyncOpLogEntity).\n"
              + " Expected:\n" + _infoCloudSyncOplog + "\n"
              + " Found:\n" + _existingCloudSyncOplog);
    }
    // Reached only when all four descriptions equal what db holds.
    return new z_2(true, null);
  }
}
