/*
 * Implements SpeechOnlineHistoryDao on top of a RoomDatabase for the soh table. Each row holds
 * open_id, order_id, device_id, consume_id, pack_id, status, file_record, start and duration,
 * keyed by id. An insertion adapter and a delete-by-id adapter are created once in init and reused
 * for every call. insert and delete each wrap their adapter in a transaction, and getAll reads the
 * whole table from the highest id down. The vararg delete removes many ids with one statement
 * sized at run time. This class offers no update, so a stored row can only be added or removed.
 */
package com.solvavan.superrecorder.dao

import android.database.Cursor

import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.tracking.RoomSqlQuery as RoomSQLiteQuery

import androidx.sqlite.db.SupportSQLiteStatement

import discovery.DbCursorUtil as DBUtil

import alts.endpoint.AdsUtils as StringUtil

import ads.response.AdResponseUtils as CursorUtil

@Suppress("UNCHECKED_CAST")
class SpeechOnlineHistoryDao_Impl(
  __db: RoomDatabase,
) : SpeechOnlineHistoryDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfSpeechOnlineHistory: EntityInsertionAdapter<SpeechOnlineHistory>

  private val __deletionAdapterOfSpeechOnlineHistory:
      EntityDeletionOrUpdateAdapter<SpeechOnlineHistory>

  init {
    this.__db = __db
    this.__insertionAdapterOfSpeechOnlineHistory = object :
        EntityInsertionAdapter<SpeechOnlineHistory>(__db) {
      override fun createQuery(): String {
        // An id of 0 passes through nullif as NULL, so it is not stored as key 0; a nonzero id is
        // written as given. OR ABORT turns a clash on an existing id into an exception rather than
        // a replacement.
        return "INSERT OR ABORT INTO `soh` (`id`,`open_id`,`order_id`,`device_id`,`consume_id`,`pack_id`,`status`,`file_record`,`start`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
      }

      // Positions 1 to 10 follow the createQuery column list. The five string ids bind NULL when
      // absent, status and file_record are widened from Int, and start and duration are bound as
      // longs unchanged.
      override fun bind(statement: SupportSQLiteStatement, entity: SpeechOnlineHistory) {
        statement.bindLong(1, entity.id)
        if (entity.open_id == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.open_id!!)
        }
        if (entity.order_id == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.order_id!!)
        }
        if (entity.device_id == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.device_id!!)
        }
        if (entity.consume_id == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.consume_id!!)
        }
        if (entity.pack_id == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.pack_id!!)
        }
        statement.bindLong(7, entity.status.toLong())
        statement.bindLong(8, entity.file_record.toLong())
        statement.bindLong(9, entity.start)
        statement.bindLong(10, entity.duration)
      }
    }
    this.__deletionAdapterOfSpeechOnlineHistory = object :
        EntityDeletionOrUpdateAdapter<SpeechOnlineHistory>(__db) {
      override fun createQuery(): String {
        // Only entity.id selects the row; the rest of the record plays no part.
        return "DELETE FROM `soh` WHERE `id` = ?"
      }

      override fun bind(statement: SupportSQLiteStatement, entity: SpeechOnlineHistory) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  override fun insert(record: SpeechOnlineHistory): Long {
    // Rejects being called from within a suspending Room transaction, because this path opens its
    // own blocking one.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the row id the insert produced. If the insert throws, the finally block ends the
      // transaction without marking it successful, so nothing is kept.
      val _result: Long = __insertionAdapterOfSpeechOnlineHistory.insertAndReturnId(record)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun delete(record: SpeechOnlineHistory) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The number of deleted rows is ignored, so a record already gone from the table causes no
      // error.
      __deletionAdapterOfSpeechOnlineHistory.handle(record)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getAll(): List<SpeechOnlineHistory> {
    // Rows are listed by descending id, with no filtering.
    val _sql: String = "SELECT * FROM soh ORDER BY id DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(0, _sql)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement)
    try {
      // All ten indices are found once before iterating, so each row costs only the getters.
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOpenId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "open_id")
      val _cursorIndexOfOrderId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id")
      val _cursorIndexOfDeviceId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id")
      val _cursorIndexOfConsumeId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "consume_id")
      val _cursorIndexOfPackId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id")
      val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
      val _cursorIndexOfFileRecord: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "file_record")
      val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
      val _cursorIndexOfDuration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "duration")
      // The list is sized from getCount up front.
      val _result: MutableList<SpeechOnlineHistory> = ArrayList<SpeechOnlineHistory>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: SpeechOnlineHistory
        // Every nullable text column is tested with isNull first, so SQL NULL reaches the entity
        // as Kotlin null rather than through getString.
        val _tmpOpen_id: String?
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpen_id = null
        } else {
          _tmpOpen_id = _cursor.getString(_cursorIndexOfOpenId)
        }
        val _tmpOrder_id: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrder_id = null
        } else {
          _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpDevice_id: String?
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDevice_id = null
        } else {
          _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId)
        }
        val _tmpConsume_id: String?
        if (_cursor.isNull(_cursorIndexOfConsumeId)) {
          _tmpConsume_id = null
        } else {
          _tmpConsume_id = _cursor.getString(_cursorIndexOfConsumeId)
        }
        val _tmpPack_id: String?
        if (_cursor.isNull(_cursorIndexOfPackId)) {
          _tmpPack_id = null
        } else {
          _tmpPack_id = _cursor.getString(_cursorIndexOfPackId)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpFile_record: Int
        _tmpFile_record = _cursor.getInt(_cursorIndexOfFileRecord)
        val _tmpStart: Long
        _tmpStart = _cursor.getLong(_cursorIndexOfStart)
        val _tmpDuration: Long
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        // Constructor order is open_id, order_id, device_id, consume_id, pack_id, status,
        // file_record, start, duration. id is not a constructor argument and is set just below.
        _item =
            SpeechOnlineHistory(_tmpOpen_id, _tmpOrder_id, _tmpDevice_id, _tmpConsume_id, _tmpPack_id,
                _tmpStatus, _tmpFile_record, _tmpStart, _tmpDuration)
        _item.setId(_cursor.getLong(_cursorIndexOfId))
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the statement released even when building an item throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Deletes every listed id in one statement inside one transaction. Ids that no row has are
   * passed over silently.
   */
  override fun delete(vararg  record: Long) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM soh WHERE id IN (")
    val _inputSize: Int = record.size
    // The placeholder count comes from record.size and must match the loop's bindings, which start
    // at index 1. For example, delete(10, 11, 12) puts the three values at positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared and filled outside the transaction; the transaction only covers
    // running it.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in record) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    __db.beginTransaction()
    try {
      // The count of removed rows is not returned to the caller.
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  companion object {
    /**
     * Nothing needs a type converter here, because all fields are longs, strings or NULL.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
