/*
 * Implements the AudioDao contract over the shared AppDatabase for the audio table. getAll reads
 * every row into Audio objects, highest id first. insert, update and both delete methods write
 * inside a transaction that each method begins and ends itself. The three entity adapters are
 * built once in init and kept in fields. The insert and update adapters bind all nineteen columns
 * in one fixed order, and the entity delete binds only id. Each write calls
 * setTransactionSuccessful as the last step of its try block, so an exception skips that call
 * before endTransaction runs in finally.
 */
package com.solvavan.superrecorder.dao

import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import app.tracking.AppDatabase
import androidx.room.EntityDeletionOrUpdateAdapter as DeleteOrUpdateAdapter
import androidx.room.EntityInsertionAdapter as InsertionAdapter
import app.tracking.RoomSqlQuery as SqlQuery
import ads.response.AdResponseUtils as CursorUtils
import alts.endpoint.AdsUtils as SqlStringUtils
import com.solvavan.superrecorder.dao.data.Audio
import discovery.DbCursorUtil

/**
 * Holds only the database handle and three adapters. The adapter vals have no initializers, so the
 * init block must assign each one exactly once before any method can use it.
 */
@Suppress("unused")
class AudioDao_OldVersionDatabase_Impl(private val db: AppDatabase) :
  AudioDao {
  /**
   * Used only by insert and assigned in init. It writes one Audio with INSERT OR ABORT and reports
   * the new row id.
   */
  private val insertionAdapterOfAudio: InsertionAdapter<Audio>

  /**
   * Used only by delete(audio). It matches on the entity's id alone, so the other fields of the
   * passed Audio play no part.
   */
  private val deletionAdapterOfAudio: DeleteOrUpdateAdapter<Audio>

  /**
   * Used only by update. It overwrites every column of the row whose id equals the entity's id.
   */
  private val updateAdapterOfAudio: DeleteOrUpdateAdapter<Audio>

  /**
   * Removes the row whose id equals audio.id. If no row has that id, the DELETE matches nothing
   * and no exception is raised here.
   */
  public override fun delete(audio: Audio) {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      deletionAdapterOfAudio.handle(audio)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Returns every row sorted by id descending. With ids 3, 7 and 5 stored, the list comes back as
   * 7, 5, 3. An empty table gives an empty list, never null.
   */
  public override fun getAll(): List<Audio> {
    val _sql = "SELECT * FROM audio ORDER BY id DESC"
    // Takes zero bind arguments and is paired with release in the finally block below.
    val _statement = SqlQuery.acquire(0, _sql)
    db.assertNotSuspendingTransaction()
    // The false argument uses the cursor as returned, without copying it, and the null argument
    // means no cancellation signal.
    val _cursor = androidx.room.util.query(db, _statement, false, null)
    try {
      // Column positions are resolved once before the loop, so each row is read by position rather
      // than by name. These names must match the columns the insert and update adapters write.
      val _cursorIndexOfId: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfPath: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "path")
      val _cursorIndexOfDuration: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "duration")
      val _cursorIndexOfFromFlag: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "fromFlag")
      val _cursorIndexOfInfo: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "info")
      val _cursorIndexOfInfoVersion: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "infoVersion")
      val _cursorIndexOfTags: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "tags")
      val _cursorIndexOfCreateTime: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfTextPath: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "textPath")
      val _cursorIndexOfOnlineTextPath: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "onlineTextPath")
      val _cursorIndexOfState: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "state")
      val _cursorIndexOfOnlineSttLanguage: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "onlineSttLanguage")
      val _cursorIndexOfOfflineSttLanguage: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "offlineSttLanguage")
      val _cursorIndexOfSummaryPath: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "summaryPath")
      val _cursorIndexOfTranslateLanguage: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "translateLanguage")
      val _cursorIndexOfSpeakerTags: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "speakerTags")
      val _cursorIndexOfSpeakerPath: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "speakerPath")
      val _cursorIndexOfSpeakerTaskId: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "speakerTaskId")
      val _cursorIndexOfRateState: Int = CursorUtils.getColumnIndexOrThrow(_cursor, "rateState")
      // Sized to the cursor's row count up front, so adding the rows does not make the list
      // regrow.
      val _result: MutableList<Audio> = ArrayList<Audio>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: Audio
        // Audio is built with its no-argument constructor and then filled field by field, so every
        // column read here needs a settable property on Audio.
        _item = Audio()
        // id, duration and createTime are read as Long, while fromFlag, infoVersion, state and
        // rateState are read as Int without a null check.
        _item.id = _cursor.getLong(_cursorIndexOfId)
        // Each text column is checked with isNull first, so a SQL NULL becomes a Kotlin null for
        // that property.
        _item.path = if (_cursor.isNull(_cursorIndexOfPath)) null else _cursor.getString(_cursorIndexOfPath)
        _item.duration = _cursor.getLong(_cursorIndexOfDuration)
        _item.fromFlag = _cursor.getInt(_cursorIndexOfFromFlag)
        _item.info = if (_cursor.isNull(_cursorIndexOfInfo)) null else _cursor.getString(_cursorIndexOfInfo)
        _item.infoVersion = _cursor.getInt(_cursorIndexOfInfoVersion)
        _item.tags = if (_cursor.isNull(_cursorIndexOfTags)) null else _cursor.getString(_cursorIndexOfTags)
        _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime)
        _item.textPath = if (_cursor.isNull(_cursorIndexOfTextPath)) null else _cursor.getString(_cursorIndexOfTextPath)
        _item.onlineTextPath = if (_cursor.isNull(_cursorIndexOfOnlineTextPath)) null else _cursor.getString(_cursorIndexOfOnlineTextPath)
        _item.state = _cursor.getInt(_cursorIndexOfState)
        _item.onlineSttLanguage = if (_cursor.isNull(_cursorIndexOfOnlineSttLanguage)) null else _cursor.getString(_cursorIndexOfOnlineSttLanguage)
        _item.offlineSttLanguage = if (_cursor.isNull(_cursorIndexOfOfflineSttLanguage)) null else _cursor.getString(_cursorIndexOfOfflineSttLanguage)
        _item.summaryPath = if (_cursor.isNull(_cursorIndexOfSummaryPath)) null else _cursor.getString(_cursorIndexOfSummaryPath)
        _item.translateLanguage = if (_cursor.isNull(_cursorIndexOfTranslateLanguage)) null else _cursor.getString(_cursorIndexOfTranslateLanguage)
        _item.speakerTags = if (_cursor.isNull(_cursorIndexOfSpeakerTags)) null else _cursor.getString(_cursorIndexOfSpeakerTags)
        _item.speakerPath = if (_cursor.isNull(_cursorIndexOfSpeakerPath)) null else _cursor.getString(_cursorIndexOfSpeakerPath)
        _item.speakerTaskId = if (_cursor.isNull(_cursorIndexOfSpeakerTaskId)) null else _cursor.getString(_cursorIndexOfSpeakerTaskId)
        _item.rateState = _cursor.getInt(_cursorIndexOfRateState)
        _result.add(_item)
      }
      return _result
    } finally {
      // Runs on success and on any exception, so the cursor is closed and the statement released
      // even when reading fails midway.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the id reported by insertAndReturnId. Because the SQL uses OR ABORT, a conflicting row
   * makes the statement fail instead of replacing the old row, and that exception leaves through
   * finally without the transaction being marked successful.
   */
  public override fun insert(audio: Audio): Long {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _result: Long = insertionAdapterOfAudio.insertAndReturnId(audio)
      db.setTransactionSuccessful()
      return _result
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Matches on audio.id and writes all nineteen columns back. If no row has that id, nothing
   * changes.
   */
  public override fun update(audio: Audio) {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      updateAdapterOfAudio.handle(audio)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Deletes every row whose id appears in ids, using one statement. Duplicate ids are harmless
   * because IN matches each row at most once. The SQL is rebuilt on every call because its length
   * depends on ids.size.
   */
  public override fun delete(vararg ids: Long) {
    db.assertNotSuspendingTransaction()
    // The loop below binds one value per id starting at index 1, so the text must carry exactly
    // ids.size placeholders. For ids (4, 9), it binds 4 at index 1 and 9 at index 2.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM audio WHERE id IN (")
    val _inputSize: Int = ids.size
    SqlStringUtils.appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is compiled and bound before the transaction opens, so only
    // executeUpdateDelete runs inside the transaction.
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

  public companion object {
    /**
     * Returns an empty list because every column maps directly to a Long, Int or String, so no
     * type converter is needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }

  /**
   * Creates the three adapters on this database. In each bind method, the argument order must
   * match the column order in the SQL that the adapter's createQuery returns, position by
   * position.
   */
  init {
    this.insertionAdapterOfAudio = object: InsertionAdapter<Audio>(db) {
      // nullif(?, 0) sends NULL for an id of 0. An Audio whose id is still 0 is therefore inserted
      // without an explicit id, and the value insert returns is the row id the database reports. A
      // non-zero id is inserted as given, and OR ABORT makes a clash fail the statement.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `Audio` (`id`,`path`,`duration`,`fromFlag`,`info`,`infoVersion`,`tags`,`createTime`,`textPath`,`onlineTextPath`,`state`,`onlineSttLanguage`,`offlineSttLanguage`,`summaryPath`,`translateLanguage`,`speakerTags`,`speakerPath`,`speakerTaskId`,`rateState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SqlStatement, entity: Audio) {
        // Index 1 feeds the nullif above, so an entity id of 0 is what makes the insert leave the
        // id to the database.
        statement.bindLong(1, entity.id)
        // Each nullable String is bound with bindNull when it is null, because bindString takes a
        // non-null String.
        if (entity.path == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.path)
        }
        statement.bindLong(3, entity.duration)
        // Int fields are widened with toLong because the statement binds integers only through
        // bindLong.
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
    this.deletionAdapterOfAudio = object: DeleteOrUpdateAdapter<Audio>(db) {
      public override fun createQuery(): String = "DELETE FROM `Audio` WHERE `id` = ?"

      // Only the id is bound, so two Audio objects with the same id delete the same row.
      public override fun bind(statement: SqlStatement, entity: Audio) {
        statement.bindLong(1, entity.id)
      }
    }
    this.updateAdapterOfAudio = object: DeleteOrUpdateAdapter<Audio>(db) {
      // SET writes id to the same value the WHERE matches on, so update never changes a row's key.
      // OR ABORT makes a constraint failure abort the statement.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `Audio` SET `id` = ?,`path` = ?,`duration` = ?,`fromFlag` = ?,`info` = ?,`infoVersion` = ?,`tags` = ?,`createTime` = ?,`textPath` = ?,`onlineTextPath` = ?,`state` = ?,`onlineSttLanguage` = ?,`offlineSttLanguage` = ?,`summaryPath` = ?,`translateLanguage` = ?,`speakerTags` = ?,`speakerPath` = ?,`speakerTaskId` = ?,`rateState` = ? WHERE `id` = ?"

      public override fun bind(statement: SqlStatement, entity: Audio) {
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
        // The 20th argument is the WHERE id. It repeats the value bound at index 1.
        statement.bindLong(20, entity.id)
      }
    }
  }
}
