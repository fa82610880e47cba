/*
 * Stores and reads Audio rows in a Room database. Three adapters built in init bind an entity's
 * columns by position for insert, update and delete. Every write method wraps its statement in a
 * transaction that commits only if no exception is thrown. The bulk delete builds its SQL on each
 * call to fit the number of ids, and getAll maps each cursor row back into a new Audio field by
 * field. The column order in each SQL string, the bind indexes and the cursor mapping must change
 * together whenever Audio gains or loses a column.
 */
package com.solvavan.superrecorder.dao

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.solvavan.superrecorder.dao.data.Audio
import discovery.DbCursorUtil
import alts.endpoint.AdsUtils
import ads.response.AdResponseUtils

@Suppress("UNCHECKED_CAST")
class AudioDao_MyDatabase_Impl(
  private val __db: RoomDatabase,
) : AudioDao {
  private val __insertionAdapterOfAudio: EntityInsertionAdapter<Audio>

  private val __deletionAdapterOfAudio: EntityDeletionOrUpdateAdapter<Audio>

  private val __updateAdapterOfAudio: EntityDeletionOrUpdateAdapter<Audio>
  /**
   * The adapters are created once per DAO instance and reused for every call. Each one pairs a SQL
   * string with a bind method whose indexes follow the column order in that string.
   */
  init {
    this.__insertionAdapterOfAudio = object : EntityInsertionAdapter<Audio>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 leaves the key to the
      // table, while id 42 is inserted as 42. OR ABORT makes a constraint conflict, such as an id
      // that already exists, fail the statement with an exception instead of replacing the row.
      override fun createQuery(): String = "INSERT OR ABORT INTO `Audio` (`id`,`path`,`duration`,`fromFlag`,`info`,`infoVersion`,`tags`,`createTime`,`textPath`,`onlineTextPath`,`state`,`onlineSttLanguage`,`offlineSttLanguage`,`summaryPath`,`translateLanguage`,`speakerTags`,`speakerPath`,`speakerTaskId`,`rateState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes 1 to 19 match the column list above. Each nullable String field is bound as SQL
      // NULL when it is null. The numeric fields are always bound, with Int fields widened to
      // Long.
      override fun bind(statement: SupportSQLiteStatement, entity: Audio) {
        statement.bindLong(1, entity.id)
        if (entity.path == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.path)
        }
        statement.bindLong(3, entity.duration)
        statement.bindLong(4, entity.fromFlag.toLong())
        if (entity.info == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.info)
        }
        statement.bindLong(6, entity.infoVersion.toLong())
        if (entity.tags == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.tags)
        }
        statement.bindLong(8, entity.createTime)
        if (entity.textPath == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.textPath)
        }
        if (entity.onlineTextPath == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.onlineTextPath)
        }
        statement.bindLong(11, entity.state.toLong())
        if (entity.onlineSttLanguage == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.onlineSttLanguage)
        }
        if (entity.offlineSttLanguage == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.offlineSttLanguage)
        }
        if (entity.summaryPath == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.summaryPath)
        }
        if (entity.translateLanguage == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.translateLanguage)
        }
        if (entity.speakerTags == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.speakerTags)
        }
        if (entity.speakerPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.speakerPath)
        }
        if (entity.speakerTaskId == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.speakerTaskId)
        }
        statement.bindLong(19, entity.rateState.toLong())
      }
    }
    this.__deletionAdapterOfAudio = object : EntityDeletionOrUpdateAdapter<Audio>(__db) {
      // Deletes by primary key only, so every other field of the entity passed in is ignored.
      override fun createQuery(): String = "DELETE FROM `Audio` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Audio) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfAudio = object : EntityDeletionOrUpdateAdapter<Audio>(__db) {
      // Rewrites every column of the row whose id matches, including the id itself. If no row
      // matches, nothing changes and no error is raised.
      override fun createQuery(): String = "UPDATE OR ABORT `Audio` SET `id` = ?,`path` = ?,`duration` = ?,`fromFlag` = ?,`info` = ?,`infoVersion` = ?,`tags` = ?,`createTime` = ?,`textPath` = ?,`onlineTextPath` = ?,`state` = ?,`onlineSttLanguage` = ?,`offlineSttLanguage` = ?,`summaryPath` = ?,`translateLanguage` = ?,`speakerTags` = ?,`speakerPath` = ?,`speakerTaskId` = ?,`rateState` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: Audio) {
        statement.bindLong(1, entity.id)
        if (entity.path == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.path)
        }
        statement.bindLong(3, entity.duration)
        statement.bindLong(4, entity.fromFlag.toLong())
        if (entity.info == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.info)
        }
        statement.bindLong(6, entity.infoVersion.toLong())
        if (entity.tags == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.tags)
        }
        statement.bindLong(8, entity.createTime)
        if (entity.textPath == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.textPath)
        }
        if (entity.onlineTextPath == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.onlineTextPath)
        }
        statement.bindLong(11, entity.state.toLong())
        if (entity.onlineSttLanguage == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.onlineSttLanguage)
        }
        if (entity.offlineSttLanguage == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.offlineSttLanguage)
        }
        if (entity.summaryPath == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, entity.summaryPath)
        }
        if (entity.translateLanguage == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, entity.translateLanguage)
        }
        if (entity.speakerTags == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, entity.speakerTags)
        }
        if (entity.speakerPath == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.speakerPath)
        }
        if (entity.speakerTaskId == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.speakerTaskId)
        }
        statement.bindLong(19, entity.rateState.toLong())
        // The 20th argument feeds the WHERE clause, so the entity's id is bound twice: at index 1
        // as a new value and at index 20 to find the row.
        statement.bindLong(20, entity.id)
      }
    }
  }

  /**
   * Returns the row id given back by insertAndReturnId. The transaction is marked successful only
   * after the insert returns. If OR ABORT throws, setTransactionSuccessful is skipped, and
   * endTransaction in the finally block rolls the transaction back.
   */
  override fun insert(elements: Audio): Long {
    // Checked before any work so that this blocking transaction is never opened while a suspending
    // Room transaction is in progress. The same check leads every method in this class.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfAudio.insertAndReturnId(elements)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun update(elements: Audio) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The row count from handle is discarded, so a caller cannot tell whether any row matched
      // the id.
      __updateAdapterOfAudio.handle(elements)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun delete(elements: Audio) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Same commit-or-roll-back pattern as insert. Deleting an entity whose id has no row changes
      // nothing.
      __deletionAdapterOfAudio.handle(elements)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Builds an IN list with one placeholder per id and binds the ids in order, so three ids bind at
   * indexes 1, 2 and 3. Duplicate ids simply match the same row again. The statement is compiled
   * and bound before the transaction begins and is executed only inside it.
   */
  override fun delete(vararg ids: Long) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM audio WHERE id IN (")
    AdsUtils.appendPlaceholders(ids.size, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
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

  override fun getAll(): List<Audio> {
    // Sorting by id DESC puts the row with the highest id first.
    val _sql: String = "SELECT * FROM audio ORDER BY id DESC"
    // The query object comes from Room's shared pool with zero bind arguments. It must be released
    // after use, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
    try {
      // Column indexes are looked up by name once before the loop. This keeps the mapping
      // independent of the order in which SELECT * returns columns.
      val _cursorIndexOfId: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfPath: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfDuration: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfFromFlag: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "fromFlag")
      val _cursorIndexOfInfo: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "info")
      val _cursorIndexOfInfoVersion: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "infoVersion")
      val _cursorIndexOfTags: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "tags")
      val _cursorIndexOfCreateTime: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfTextPath: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "textPath")
      val _cursorIndexOfOnlineTextPath: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "onlineTextPath")
      val _cursorIndexOfState: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfOnlineSttLanguage: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "onlineSttLanguage")
      val _cursorIndexOfOfflineSttLanguage: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "offlineSttLanguage")
      val _cursorIndexOfSummaryPath: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "summaryPath")
      val _cursorIndexOfTranslateLanguage: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "translateLanguage")
      val _cursorIndexOfSpeakerTags: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "speakerTags")
      val _cursorIndexOfSpeakerPath: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "speakerPath")
      val _cursorIndexOfSpeakerTaskId: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "speakerTaskId")
      val _cursorIndexOfRateState: Int = AdResponseUtils.getColumnIndexOrThrow(_cursor, "rateState")
      // The list capacity is taken from the cursor's row count. An empty table yields an empty
      // list, not null.
      val _result: MutableList<Audio> = ArrayList<Audio>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Audio
        // Each row becomes a fresh Audio made with the no-argument constructor and filled field by
        // field through its setters.
        _item = Audio()
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        _item.id = _tmpId
        val _tmpPath: String?
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath)
        }
        _item.path = _tmpPath
        val _tmpDuration: Long
        // Numeric columns go straight into the non-null Long and Int fields without an isNull
        // check.
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
        _item.duration = _tmpDuration
        val _tmpFromFlag: Int
        _tmpFromFlag = _cursor.getInt(_cursorIndexOfFromFlag)
        _item.fromFlag = _tmpFromFlag
        val _tmpInfo: String?
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo)
        }
        _item.info = _tmpInfo
        val _tmpInfoVersion: Int
        _tmpInfoVersion = _cursor.getInt(_cursorIndexOfInfoVersion)
        _item.infoVersion = _tmpInfoVersion
        val _tmpTags: String?
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags)
        }
        _item.tags = _tmpTags
        val _tmpCreateTime: Long
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        _item.createTime = _tmpCreateTime
        val _tmpTextPath: String?
        if (_cursor.isNull(_cursorIndexOfTextPath)) {
          _tmpTextPath = null
        } else {
          _tmpTextPath = _cursor.getString(_cursorIndexOfTextPath)
        }
        _item.textPath = _tmpTextPath
        val _tmpOnlineTextPath: String?
        if (_cursor.isNull(_cursorIndexOfOnlineTextPath)) {
          _tmpOnlineTextPath = null
        } else {
          _tmpOnlineTextPath = _cursor.getString(_cursorIndexOfOnlineTextPath)
        }
        _item.onlineTextPath = _tmpOnlineTextPath
        val _tmpState: Int
        _tmpState = _cursor.getInt(_cursorIndexOfState)
        _item.state = _tmpState
        val _tmpOnlineSttLanguage: String?
        if (_cursor.isNull(_cursorIndexOfOnlineSttLanguage)) {
          _tmpOnlineSttLanguage = null
        } else {
          _tmpOnlineSttLanguage = _cursor.getString(_cursorIndexOfOnlineSttLanguage)
        }
        _item.onlineSttLanguage = _tmpOnlineSttLanguage
        val _tmpOfflineSttLanguage: String?
        if (_cursor.isNull(_cursorIndexOfOfflineSttLanguage)) {
          _tmpOfflineSttLanguage = null
        } else {
          _tmpOfflineSttLanguage = _cursor.getString(_cursorIndexOfOfflineSttLanguage)
        }
        _item.offlineSttLanguage = _tmpOfflineSttLanguage
        val _tmpSummaryPath: String?
        if (_cursor.isNull(_cursorIndexOfSummaryPath)) {
          _tmpSummaryPath = null
        } else {
          _tmpSummaryPath = _cursor.getString(_cursorIndexOfSummaryPath)
        }
        _item.summaryPath = _tmpSummaryPath
        val _tmpTranslateLanguage: String?
        if (_cursor.isNull(_cursorIndexOfTranslateLanguage)) {
          _tmpTranslateLanguage = null
        } else {
          _tmpTranslateLanguage = _cursor.getString(_cursorIndexOfTranslateLanguage)
        }
        _item.translateLanguage = _tmpTranslateLanguage
        val _tmpSpeakerTags: String?
        if (_cursor.isNull(_cursorIndexOfSpeakerTags)) {
          _tmpSpeakerTags = null
        } else {
          _tmpSpeakerTags = _cursor.getString(_cursorIndexOfSpeakerTags)
        }
        _item.speakerTags = _tmpSpeakerTags
        val _tmpSpeakerPath: String?
        if (_cursor.isNull(_cursorIndexOfSpeakerPath)) {
          _tmpSpeakerPath = null
        } else {
          _tmpSpeakerPath = _cursor.getString(_cursorIndexOfSpeakerPath)
        }
        _item.speakerPath = _tmpSpeakerPath
        val _tmpSpeakerTaskId: String?
        if (_cursor.isNull(_cursorIndexOfSpeakerTaskId)) {
          _tmpSpeakerTaskId = null
        } else {
          _tmpSpeakerTaskId = _cursor.getString(_cursorIndexOfSpeakerTaskId)
        }
        _item.speakerTaskId = _tmpSpeakerTaskId
        val _tmpRateState: Int
        _tmpRateState = _cursor.getInt(_cursorIndexOfRateState)
        _item.rateState = _tmpRateState
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs even when the mapping throws, so the cursor is always closed and the pooled query is
      // always returned.
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
