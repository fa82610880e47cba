/*
 * Implements RecognizerModeDao on top of a RoomDatabase for the RecognizerMode table. The init
 * block builds three adapters once: an insert, a delete by id and a full-row update. Each write
 * method wraps its adapter call in its own transaction. getAll maps every row back into
 * RecognizerMode objects. The vararg delete builds a one-off DELETE … IN statement sized to the
 * ids it is given. Every method blocks on the calling thread and shares only the __db handle and
 * the adapters.
 */
package com.solvavan.superrecorder.dao

import android.database.Cursor

import com.solvavan.superrecorder.dao.data.RecognizerMode

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.tracking.RoomSqlQuery as RoomSQLiteQuery

import androidx.sqlite.db.SupportSQLiteStatement

import discovery.DbCursorUtil as DBUtil

import alts.endpoint.AdsUtils as StringUtil

import ads.response.AdResponseUtils as CursorUtil

@Suppress("UNCHECKED_CAST")
class RecognizerModeDao_OldVersionDatabase_Impl(
  __db: RoomDatabase,
) : RecognizerModeDao {
  /**
   * Handle that every adapter, query and transaction in this class goes through.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfRecognizerMode: EntityInsertionAdapter<RecognizerMode>

  private val __deletionAdapterOfRecognizerMode: EntityDeletionOrUpdateAdapter<RecognizerMode>

  private val __updateAdapterOfRecognizerMode: EntityDeletionOrUpdateAdapter<RecognizerMode>

  init {
    this.__db = __db
    this.__insertionAdapterOfRecognizerMode = object : EntityInsertionAdapter<RecognizerMode>(__db)
        {
      override fun createQuery(): String {
        // nullif(?, 0) sends an id of 0 as NULL instead of 0, so a new entity still at id 0 is not
        // inserted with key 0; any other id is written as given. OR ABORT makes a conflicting id
        // throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `RecognizerMode` (`id`,`modeId`,`path`,`title`,`versionCode`,`versionName`,`totalSize`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
      }

      // Positions 1 to 8 must follow the column list above: id, modeId, path, title, versionCode,
      // versionName, totalSize, state. Nullable strings bind SQL NULL when absent, and Int fields
      // are widened to long.
      override fun bind(statement: SupportSQLiteStatement, entity: RecognizerMode) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.modeId.toLong())
        if (entity.path == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.path!!)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.title!!)
        }
        statement.bindLong(5, entity.versionCode.toLong())
        if (entity.versionName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.versionName!!)
        }
        statement.bindLong(7, entity.totalSize)
        statement.bindLong(8, entity.state.toLong())
      }
    }
    this.__deletionAdapterOfRecognizerMode = object :
        EntityDeletionOrUpdateAdapter<RecognizerMode>(__db) {
      override fun createQuery(): String {
        // The row is matched on id alone; every other field of the passed entity is ignored.
        return "DELETE FROM `RecognizerMode` WHERE `id` = ?"
      }

      override fun bind(statement: SupportSQLiteStatement, entity: RecognizerMode) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfRecognizerMode = object :
        EntityDeletionOrUpdateAdapter<RecognizerMode>(__db) {
      override fun createQuery(): String {
        // Every column is rewritten, so the stored row takes all the entity's values. An id that
        // matches no row leaves the table unchanged.
        return "UPDATE OR ABORT `RecognizerMode` SET `id` = ?,`modeId` = ?,`path` = ?,`title` = ?,`versionCode` = ?,`versionName` = ?,`totalSize` = ?,`state` = ? WHERE `id` = ?"
      }

      override fun bind(statement: SupportSQLiteStatement, entity: RecognizerMode) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.modeId.toLong())
        if (entity.path == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.path!!)
        }
        if (entity.title == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.title!!)
        }
        statement.bindLong(5, entity.versionCode.toLong())
        if (entity.versionName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.versionName!!)
        }
        statement.bindLong(7, entity.totalSize)
        statement.bindLong(8, entity.state.toLong())
        // Position 9 is the WHERE id. Binding entity.id at both 1 and 9 means this update never
        // moves a row to a different id.
        statement.bindLong(9, entity.id)
      }
    }
  }

  override fun insert(recognizer: RecognizerMode): Long {
    // Room check that rejects this blocking call when it is made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The result is the row id of the new row. For an entity sent with id 0, this is the only
      // place the assigned id is reported, because the entity object itself is not changed.
      val _result: Long = __insertionAdapterOfRecognizerMode.insertAndReturnId(recognizer)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      // If the insert throws, setTransactionSuccessful is skipped, and ending the transaction here
      // rolls the write back.
      __db.endTransaction()
    }
  }

  override fun delete(recognizer: RecognizerMode) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle reports how many rows it removed, but the count is dropped, so deleting an id that
      // is absent is silent.
      __deletionAdapterOfRecognizerMode.handle(recognizer)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun update(recognizer: RecognizerMode) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // As with delete, the affected-row count is dropped, so updating a missing row raises no
      // error.
      __updateAdapterOfRecognizerMode.handle(recognizer)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getAll(): List<RecognizerMode> {
    // Rows come back with the highest id first.
    val _sql: String = "SELECT * FROM RecognizerMode ORDER BY id DESC"
    // The count is 0 because this query has no placeholders to bind.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(0, _sql)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement)
    try {
      // Column indices are looked up by name once, before the loop, and reused for every row.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfModeId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "modeId")
      val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "title")
      val _cursorIndexOfVersionCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "versionCode")
      val _cursorIndexOfVersionName: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "versionName")
      val _cursorIndexOfTotalSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize")
      val _cursorIndexOfState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "state")
      // Capacity is preset to the row count, so the list never grows while it is being filled.
      val _result: MutableList<RecognizerMode> = ArrayList<RecognizerMode>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RecognizerMode
        val _tmpModeId: Int
        _tmpModeId = _cursor.getInt(_cursorIndexOfModeId)
        // path, title and versionName are nullable; a NULL column becomes null instead of being
        // read with getString.
        var _tmpPath: String?
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
        }
        var _tmpTitle: String?
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
        }
        val _tmpVersionCode: Int
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode)
        var _tmpVersionName: String?
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName)
        }
        val _tmpTotalSize: Long
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize)
        val _tmpState: Int
        _tmpState = _cursor.getInt(_cursorIndexOfState)
        // The constructor takes every field except id, which is assigned on the next line from the
        // id column.
        _item = RecognizerMode(_tmpModeId, _tmpPath, _tmpTitle, _tmpVersionCode, _tmpVersionName,
            _tmpTotalSize, _tmpState)
        _item.setId(_cursor.getLong(_cursorIndexOfId))
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs whether mapping succeeds or throws, so neither the cursor nor the statement outlives
      // the call.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Removes all the listed ids with one statement in one transaction. Ids with no matching row are
   * skipped without error.
   */
  override fun delete(vararg  recognizer: Long) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM RecognizerMode WHERE id IN (")
    val _inputSize: Int = recognizer.size
    // The loop below binds one value per id at positions 1 to n, so the placeholder list must have
    // exactly n slots. For example, delete(3, 7) binds 3 at position 1 and 7 at position 2.
    StringUtil.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside it.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in recognizer) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  companion object {
    /**
     * The list is empty because every field binds directly as a long, a string or NULL, so no type
     * converters are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
