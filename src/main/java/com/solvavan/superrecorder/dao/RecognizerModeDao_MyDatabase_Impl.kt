/*
 * Stores RecognizerMode records in the RecognizerMode table through the shared AppDatabase,
 * implementing RecognizerModeDao. getAll reads every row, highest id first, and builds each object
 * through its constructor before setting id. insert, update and the two delete methods each wrap
 * their work in a transaction that the method opens and ends itself. The insert, entity-delete and
 * update adapters are built in init. The insert and update adapters bind eight columns in one
 * fixed order, which must stay aligned with the column lists in their SQL.
 */
package com.solvavan.superrecorder.dao

import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import app.tracking.AppDatabase
import androidx.room.EntityDeletionOrUpdateAdapter as DeleteOrUpdateAdapter
import androidx.room.EntityInsertionAdapter as InsertionAdapter
import app.tracking.RoomSqlQuery as SqlQuery
import ads.response.AdResponseUtils as CursorUtils
import alts.endpoint.AdsUtils as SqlStringUtils
import com.solvavan.superrecorder.dao.data.RecognizerMode
import discovery.DbCursorUtil

/**
 * Apart from the database handle, holds only the three adapters, each assigned once in init.
 */
class RecognizerModeDao_MyDatabase_Impl(private val db: AppDatabase) :
  RecognizerModeDao {
  /**
   * Used only by insert; it writes with INSERT OR ABORT.
   */
  private val insertionAdapterOfRecognizerMode: InsertionAdapter<RecognizerMode>

  /**
   * Used only by delete(recognizerMode); it binds nothing but the id.
   */
  private val deletionAdapterOfRecognizerMode: DeleteOrUpdateAdapter<RecognizerMode>

  /**
   * Used only by update; it rewrites all eight columns of the row with the entity's id.
   */
  private val updateAdapterOfRecognizerMode: DeleteOrUpdateAdapter<RecognizerMode>

  /**
   * Matches on recognizerMode.id only, so the other fields of the argument play no part.
   */
  public override fun delete(recognizerMode: RecognizerMode) {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      deletionAdapterOfRecognizerMode.handle(recognizerMode)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Rows come back ordered by id descending, and no rows gives an empty list.
   */
  public override fun getAll(): List<RecognizerMode> {
    val _sql = "SELECT * FROM RecognizerMode ORDER BY id DESC"
    val _statement = SqlQuery.acquire(0, _sql)
    db.assertNotSuspendingTransaction()
    val _cursor = androidx.room.util.query(db, _statement, false, null)
    try {
      // Positions are looked up once, so the loop reads each row by index. The names must match
      // the columns written by the adapters in init.
      val _cursorIndexOfId: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfModeId: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "modeId")
      val _cursorIndexOfPath: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfTitle: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfVersionCode: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "versionCode")
      val _cursorIndexOfVersionName: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "versionName")
      val _cursorIndexOfTotalSize: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "totalSize")
      val _cursorIndexOfState: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "state")
      val _result: MutableList<RecognizerMode> = ArrayList<RecognizerMode>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: RecognizerMode
        val _tmpModeId: Int
        // Values are gathered into temporaries first because RecognizerMode takes them
        // positionally in this order: modeId, path, title, versionCode, versionName, totalSize,
        // state. Reordering either side would put values into the wrong fields.
        _tmpModeId = _cursor.getInt(_cursorIndexOfModeId)
        val _tmpPath: String?
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
        }
        val _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpVersionCode: Int
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode)
        val _tmpVersionName: String?
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName)
        }
        val _tmpTotalSize: Long
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize)
        val _tmpState: Int
        _tmpState = _cursor.getInt(_cursorIndexOfState)
        _item = RecognizerMode(_tmpModeId,_tmpPath,_tmpTitle,_tmpVersionCode,_tmpVersionName,_tmpTotalSize,_tmpState)
        // id is not a constructor argument, so it is read from its own column and set after the
        // object is built.
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        _item.id = _tmpId
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs whether or not the loop throws, so both the cursor and the statement are always
      // released.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the id reported by insertAndReturnId. A conflict under OR ABORT throws before
   * setTransactionSuccessful, so the transaction is not marked successful.
   */
  public override fun insert(recognizerMode: RecognizerMode): Long {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _result: Long = insertionAdapterOfRecognizerMode.insertAndReturnId(recognizerMode)
      db.setTransactionSuccessful()
      return _result
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Overwrites every column of the row whose id equals recognizerMode.id. If no row matches,
   * nothing changes.
   */
  public override fun update(recognizerMode: RecognizerMode) {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      updateAdapterOfRecognizerMode.handle(recognizerMode)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Rebuilds the IN list on each call to fit ids.size, with binding starting at index 1. For ids
   * (2, 5), it binds 2 at index 1 and 5 at index 2, all in one statement and one transaction.
   */
  public override fun delete(vararg ids: Long) {
    db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM RecognizerMode WHERE id IN (")
    val _inputSize: Int = ids.size
    SqlStringUtils.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Compiled and bound before beginTransaction, so only the execution itself runs inside the
    // transaction.
    val _stmt: SqlStatement = db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  companion object {
    /**
     * Returns an empty list because every column is a Long, Int or String, so no type converter is
     * required.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }

  init {
    // nullif(?, 0) sends NULL for an id of 0. A new RecognizerMode with id 0 is therefore inserted
    // without an explicit id, and insert returns the row id the database reports.
    this.insertionAdapterOfRecognizerMode = object : InsertionAdapter<RecognizerMode>(db) {
      public override fun createQuery(): String = "INSERT OR ABORT INTO `RecognizerMode` (`id`,`modeId`,`path`,`title`,`versionCode`,`versionName`,`totalSize`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      public override fun bind(statement: SqlStatement, entity: RecognizerMode) {
        statement.bindLong(1, entity.id)
        // modeId, versionCode and state are Int fields widened to Long because the statement
        // offers only bindLong for integers.
        statement.bindLong(2, entity.modeId.toLong())
        if (entity.path == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.path)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.title)
        }
        statement.bindLong(5, entity.versionCode.toLong())
        if (entity.versionName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.versionName)
        }
        statement.bindLong(7, entity.totalSize)
        statement.bindLong(8, entity.state.toLong())
      }
    }
    this.deletionAdapterOfRecognizerMode = object : DeleteOrUpdateAdapter<RecognizerMode>(db) {
      public override fun createQuery(): String = "DELETE FROM `RecognizerMode` WHERE `id` = ?"

      public override fun bind(statement: SqlStatement, entity: RecognizerMode) {
        statement.bindLong(1, entity.id)
      }
    }
    this.updateAdapterOfRecognizerMode = object : DeleteOrUpdateAdapter<RecognizerMode>(db) {
      // The WHERE clause binds id a second time, at index 9, so the SET writes the same id back
      // and the row keeps its key.
      public override fun createQuery(): String = "UPDATE OR ABORT `RecognizerMode` SET `id` = ?,`modeId` = ?,`path` = ?,`title` = ?,`versionCode` = ?,`versionName` = ?,`totalSize` = ?,`state` = ? WHERE `id` = ?"

      public override fun bind(statement: SqlStatement, entity: RecognizerMode) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.modeId.toLong())
        if (entity.path == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.path)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.title)
        }
        statement.bindLong(5, entity.versionCode.toLong())
        if (entity.versionName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.versionName)
        }
        statement.bindLong(7, entity.totalSize)
        statement.bindLong(8, entity.state.toLong())
        statement.bindLong(9, entity.id)
      }
    }
  }
}
