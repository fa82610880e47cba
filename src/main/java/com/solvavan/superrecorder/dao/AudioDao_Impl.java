/*
 * Stores Audio rows in a Room database. The constructor builds three adapters, one each for
 * insert, delete by id and full-row update, and each binds an Audio's ten fields in column order.
 * insert, delete and update each run their adapter inside a transaction that commits only if the
 * adapter returns without throwing. getAll reads every row, highest id first, into new Audio
 * objects. delete(long...) removes several rows by id with one IN statement.
 */
package com.solvavan.superrecorder.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvavan.superrecorder.dao.data.Audio;

import e.b.a.l;

import java.util.ArrayList;
import java.util.List;

public final class AudioDao_Impl implements AudioDao {
  /**
   * A single database instance is shared by all three adapters and by both query methods.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Audio> __insertionAdapterOfAudio;

  public final EntityDeletionOrUpdateAdapter<Audio> __deletionAdapterOfAudio;

  public final EntityDeletionOrUpdateAdapter<Audio> __updateAdapterOfAudio;

  public AudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudio = new EntityInsertionAdapter<Audio>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an Audio that has not been saved yet, with
        // id 0, is not stored with id 0. OR ABORT makes a constraint conflict fail the statement
        // and throw.
        return "INSERT OR ABORT INTO `Audio` (`id`,`path`,`duration`,`fromFlag`,`info`,`infoVersion`,`tags`,`createTime`,`textPath`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Audio value) {
        // Binding positions follow the column list, from 1 for id to 10 for state. Nullable string
        // fields bind SQL NULL when they are null, and numeric fields always bind a long.
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getFromFlag());
        if (value.getInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInfo());
        }
        stmt.bindLong(6, value.getInfoVersion());
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        stmt.bindLong(8, value.getCreateTime());
        if (value.getTextPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextPath());
        }
        stmt.bindLong(10, value.getState());
      }
    };
    this.__deletionAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; the other fields of the passed Audio play no part.
        return "DELETE FROM `Audio` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Audio value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAudio = new EntityDeletionOrUpdateAdapter<Audio>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten for SET and one for WHERE. Both the SET id and the WHERE id
        // take getId, so the update never changes a row's id, and no row changes if that id is
        // absent.
        return "UPDATE OR ABORT `Audio` SET `id` = ?,`path` = ?,`duration` = ?,`fromFlag` = ?,`info` = ?,`infoVersion` = ?,`tags` = ?,`createTime` = ?,`textPath` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Audio value) {
        stmt.bindLong(1, value.getId());
        if (value.getPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPath());
        }
        stmt.bindLong(3, value.getDuration());
        stmt.bindLong(4, value.getFromFlag());
        if (value.getInfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInfo());
        }
        stmt.bindLong(6, value.getInfoVersion());
        if (value.getTags() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTags());
        }
        stmt.bindLong(8, value.getCreateTime());
        if (value.getTextPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTextPath());
        }
        stmt.bindLong(10, value.getState());
        // The eleventh argument is the WHERE id that selects the row to overwrite.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long insert(final Audio audio) {
    // Throws if called from inside a suspending transaction, as every method here does before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the new row. If the insert throws,
      // setTransactionSuccessful is skipped and the transaction is rolled back.
      long _result = __insertionAdapterOfAudio.insertAndReturnId(audio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction always ends; it commits only when marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Audio audio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAudio.handle(audio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Audio audio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAudio.handle(audio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Audio> getAll() {
    // Highest ids come first.
    final String _sql = "SELECT * FROM audio ORDER BY id DESC";
    // The statement has zero bind arguments. It is taken from Room's pool and released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is fetched once, before the row loop, and reused for every row.
      final int _cursorIndexOfId = l.i_2.V(_cursor, "id");
      final int _cursorIndexOfPath = l.i_2.V(_cursor, "path");
      final int _cursorIndexOfDuration = l.i_2.V(_cursor, "duration");
      final int _cursorIndexOfFromFlag = l.i_2.V(_cursor, "fromFlag");
      final int _cursorIndexOfInfo = l.i_2.V(_cursor, "info");
      final int _cursorIndexOfInfoVersion = l.i_2.V(_cursor, "infoVersion");
      final int _cursorIndexOfTags = l.i_2.V(_cursor, "tags");
      final int _cursorIndexOfCreateTime = l.i_2.V(_cursor, "createTime");
      final int _cursorIndexOfTextPath = l.i_2.V(_cursor, "textPath");
      final int _cursorIndexOfState = l.i_2.V(_cursor, "state");
      // The list is sized to the cursor's row count up front.
      final List<Audio> _result = new ArrayList<Audio>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Audio _item;
        // Each row gets a new Audio, filled through one setter per column.
        _item = new Audio();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final int _tmpFromFlag;
        _tmpFromFlag = _cursor.getInt(_cursorIndexOfFromFlag);
        _item.setFromFlag(_tmpFromFlag);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _item.setInfo(_tmpInfo);
        final int _tmpInfoVersion;
        _tmpInfoVersion = _cursor.getInt(_cursorIndexOfInfoVersion);
        _item.setInfoVersion(_tmpInfoVersion);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpTextPath;
        _tmpTextPath = _cursor.getString(_cursorIndexOfTextPath);
        _item.setTextPath(_tmpTextPath);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final long... id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Builds one placeholder per id. For ids 5 and 9 the SQL ends in "IN (?,?)", with argument 1
    // bound to 5 and argument 2 bound to 9.
    _stringBuilder.append("DELETE FROM audio WHERE id IN (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins; only its execution runs
    // inside the transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : id) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
