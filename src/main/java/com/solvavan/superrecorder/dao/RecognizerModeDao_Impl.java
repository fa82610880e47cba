/*
 * Stores RecognizerMode rows in a Room database. The constructor builds three adapters, one each
 * for insert, delete by id and full-row update, and each binds a mode's eight fields in column
 * order. insert, delete and update each wrap their adapter in a transaction that commits only when
 * the adapter finishes without throwing. getAll returns every row, highest id first.
 * delete(long...) removes several rows by id with a single IN statement.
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

import com.solvavan.superrecorder.dao.data.RecognizerMode;

import e.b.a.l;

import java.util.ArrayList;
import java.util.List;

public final class RecognizerModeDao_Impl implements RecognizerModeDao {
  /**
   * A single database instance is shared by all three adapters and both queries.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RecognizerMode> __insertionAdapterOfRecognizerMode;

  public final EntityDeletionOrUpdateAdapter<RecognizerMode> __deletionAdapterOfRecognizerMode;

  public final EntityDeletionOrUpdateAdapter<RecognizerMode> __updateAdapterOfRecognizerMode;

  public RecognizerModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecognizerMode = new EntityInsertionAdapter<RecognizerMode>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a mode that has not been saved yet, with id
        // 0, does not go in with id 0. OR ABORT turns a constraint conflict into a thrown
        // exception.
        return "INSERT OR ABORT INTO `RecognizerMode` (`id`,`modeId`,`path`,`title`,`versionCode`,`versionName`,`totalSize`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognizerMode value) {
        // Positions follow the column list, from 1 for id to 8 for state. Path, title and
        // versionName bind NULL when they are null, and the numeric fields always bind a long.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModeId());
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersionName());
        }
        stmt.bindLong(7, value.getTotalSize());
        stmt.bindLong(8, value.getState());
      }
    };
    this.__deletionAdapterOfRecognizerMode = new EntityDeletionOrUpdateAdapter<RecognizerMode>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; no other field of the passed mode is read.
        return "DELETE FROM `RecognizerMode` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognizerMode value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecognizerMode = new EntityDeletionOrUpdateAdapter<RecognizerMode>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight for SET and one for WHERE. Both id positions take getId, so a
        // row keeps its id, and nothing changes when no row has that id.
        return "UPDATE OR ABORT `RecognizerMode` SET `id` = ?,`modeId` = ?,`path` = ?,`title` = ?,`versionCode` = ?,`versionName` = ?,`totalSize` = ?,`state` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecognizerMode value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getModeId());
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersionName());
        }
        stmt.bindLong(7, value.getTotalSize());
        stmt.bindLong(8, value.getState());
        // The ninth argument is the WHERE id that picks the row to overwrite.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public long insert(final RecognizerMode mode) {
    // Throws if called from inside a suspending transaction; each method here checks this first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id. If the insert throws, the transaction is not marked successful,
      // and endTransaction rolls it back.
      long _result = __insertionAdapterOfRecognizerMode.insertAndReturnId(mode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction always ends; it commits only when marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecognizerMode mode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecognizerMode.handle(mode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecognizerMode mode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecognizerMode.handle(mode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecognizerMode> getAll() {
    // Rows are returned highest id first.
    final String _sql = "SELECT * FROM RecognizerMode ORDER BY id DESC";
    // The statement has no bind arguments. It is taken from Room's pool and given back in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is fetched once here and reused for every row in the loop.
      final int _cursorIndexOfId = l.i_2.V(_cursor, "id");
      final int _cursorIndexOfModeId = l.i_2.V(_cursor, "modeId");
      final int _cursorIndexOfPath = l.i_2.V(_cursor, "path");
      final int _cursorIndexOfTitle = l.i_2.V(_cursor, "title");
      final int _cursorIndexOfVersionCode = l.i_2.V(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = l.i_2.V(_cursor, "versionName");
      final int _cursorIndexOfTotalSize = l.i_2.V(_cursor, "totalSize");
      final int _cursorIndexOfState = l.i_2.V(_cursor, "state");
      // The list is sized to the number of rows the cursor holds.
      final List<RecognizerMode> _result = new ArrayList<RecognizerMode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecognizerMode _item;
        final int _tmpModeId;
        _tmpModeId = _cursor.getInt(_cursorIndexOfModeId);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        final long _tmpTotalSize;
        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        // Each row builds its mode through the seven-argument constructor from every column except
        // id.
        _item = new RecognizerMode(_tmpModeId,_tmpPath,_tmpTitle,_tmpVersionCode,_tmpVersionName,_tmpTotalSize,_tmpState);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The id is applied after construction, because the constructor does not take it.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final long... id) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = new StringBuilder();
    // Adds one placeholder per id. For ids 3, 4 and 7 the SQL ends in "IN (?,?,?)", bound in that
    // order to arguments 1, 2 and 3.
    _stringBuilder.append("DELETE FROM RecognizerMode WHERE id IN (");
    final int _inputSize = id.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound outside the transaction; only the delete itself runs
    // inside it.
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
