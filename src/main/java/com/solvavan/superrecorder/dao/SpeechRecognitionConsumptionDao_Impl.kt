/*
 * Implements the abstract SpeechRecognitionConsumptionDao on top of a RoomDatabase for the
 * speech_recognition_consumption table. Each row carries a string id, an oid and four long
 * counters: start, end, total and consumption. A single insertion adapter, built in init, writes
 * rows with INSERT OR REPLACE. insert sends a whole batch through that adapter inside one
 * transaction. findAll reads back every row that has a given oid.
 */
package com.solvavan.superrecorder.dao

import android.database.Cursor

import com.solvavan.superrecorder.dao.data.SpeechRecognitionConsumption

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import app.tracking.RoomSqlQuery as RoomSQLiteQuery

import androidx.sqlite.db.SupportSQLiteStatement

import discovery.DbCursorUtil as DBUtil

import ads.response.AdResponseUtils as CursorUtil

@Suppress("UNCHECKED_CAST")
class SpeechRecognitionConsumptionDao_Impl(
  __db: RoomDatabase,
) : SpeechRecognitionConsumptionDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfSpeechRecognitionConsumption:
      EntityInsertionAdapter<SpeechRecognitionConsumption>

  init {
    this.__db = __db
    this.__insertionAdapterOfSpeechRecognitionConsumption = object :
        EntityInsertionAdapter<SpeechRecognitionConsumption>(__db) {
      override fun createQuery(): String {
        // The id is a caller-supplied string bound as is, with no nullif. Under OR REPLACE, a row
        // that conflicts on a unique key is removed and the new one is written in its place, so
        // inserting the same id again overwrites the stored counters.
        return "INSERT OR REPLACE INTO `speech_recognition_consumption` (`id`,`oid`,`start`,`end`,`total`,`consumption`) VALUES (?,?,?,?,?,?)"
      }

      // Positions 1 to 6 follow the column list above; id and oid bind NULL when they are null.
      override fun bind(statement: SupportSQLiteStatement, entity: SpeechRecognitionConsumption) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id!!)
        }
        if (entity.oid == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.oid!!)
        }
        statement.bindLong(3, entity.start)
        statement.bindLong(4, entity.end)
        statement.bindLong(5, entity.total)
        statement.bindLong(6, entity.consumption)
      }
    }
  }

  override fun insert(vararg  consumptions: SpeechRecognitionConsumption) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The whole vararg array goes through one adapter call inside a single transaction, so if
      // any element throws, none of the batch is kept.
      __insertionAdapterOfSpeechRecognitionConsumption.insert(consumptions)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A null id binds SQL NULL, and oid=NULL is never true in SQL. So findAll(null) returns an empty
   * list even if some rows have a NULL oid.
   */
  override fun findAll(id: String?): List<SpeechRecognitionConsumption> {
    val _sql: String = "SELECT * FROM speech_recognition_consumption WHERE oid=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(1, _sql)
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id!!)
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement)
    try {
      val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfOid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "oid")
      val _cursorIndexOfStart: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "start")
      val _cursorIndexOfEnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "end")
      val _cursorIndexOfTotal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "total")
      val _cursorIndexOfConsumption: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
          "consumption")
      // The result is sized from the cursor's row count; no ORDER BY is given, so row order is
      // whatever the query returns.
      val _result: MutableList<SpeechRecognitionConsumption> = ArrayList<SpeechRecognitionConsumption>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: SpeechRecognitionConsumption
        val _tmpId: String?
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId)
        }
        val _tmpOid: String?
        if (_cursor.isNull(_cursorIndexOfOid)) {
          _tmpOid = null
        } else {
          _tmpOid = _cursor.getString(_cursorIndexOfOid)
        }
        // Only id and oid go through the constructor, and id must be non-null: a row whose id
        // column is NULL makes !! throw NullPointerException. The four counters are assigned
        // through properties afterwards.
        _item = SpeechRecognitionConsumption(_tmpId!!, _tmpOid)
        val _tmpStart: Long
        _tmpStart = _cursor.getLong(_cursorIndexOfStart)
        _item.start = _tmpStart
        val _tmpEnd: Long
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd)
        _item.end = _tmpEnd
        val _tmpTotal: Long
        _tmpTotal = _cursor.getLong(_cursorIndexOfTotal)
        _item.total = _tmpTotal
        val _tmpConsumption: Long
        _tmpConsumption = _cursor.getLong(_cursorIndexOfConsumption)
        _item.consumption = _tmpConsumption
        _result.add(_item)
      }
      return _result
    } finally {
      // Cleanup runs on every path, including the NullPointerException from a NULL id.
      _cursor.close()
      _statement.release()
    }
  }

  companion object {
    /**
     * The list is empty because every column here binds as a plain string, long or NULL.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
