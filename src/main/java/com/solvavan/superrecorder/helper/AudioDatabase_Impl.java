package com.solvavan.superrecorder.helper;

import android.content.Context;
import android.database.Cursor;

import c.n.f_2;
import c.n.h;
import c.p.a.c_2;

import com.solvavan.superrecorder.dao.AudioDao;
import com.solvavan.superrecorder.dao.AudioDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AudioDatabase_Impl extends AudioDatabase {
  /**
   * Volatile so the unlocked fast path in audioDao sees the DAO only after it is fully
   * constructed.
   */
  public volatile AudioDao _audioDao;

  @Override
  public c_2 a(c.n.a configuration) {
    // The two hash strings are passed through unchanged; the creation code below writes the first
    // one into room_master_table.
    final h _openCallback = new h(configuration, new h.a(1) {
      // Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this on an existing
      // database leaves the Audio rows intact and keeps exactly one master row.
      @Override
      public void a(c.p.a.b _db) {
        ((c.p.a.g.a) _db).c.execSQL("CREATE TABLE IF NOT EXISTS `Audio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `duration` INTEGER NOT NULL, `fromFlag` INTEGER NOT NULL, `info` TEXT, `infoVersion` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        ((c.p.a.g.a) _db).c.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((c.p.a.g.a) _db).c.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd091e49baa7c9a321b49403eb8db2b0b')");
      }

      @Override
      public void b(c.p.a.b _db) {
        ((c.p.a.g.a) _db).c.execSQL("DROP TABLE IF EXISTS `Audio`");
        // After dropping the table, b() is called on each element of the inherited list g in index
        // order; nothing is called when g is null.
        if (AudioDatabase_Impl.this.g != null) {
          final int _size = AudioDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            AudioDatabase_Impl.this.g.get(_i).b();
          }
        }
      }

      // Intentionally does nothing for this schema.
      @Override
      public void c(c.p.a.b _db) {

      }

      @Override
      public void d(c.p.a.b _db) {
        // Trigger names are read first and the cursor is closed before any DROP runs, so the
        // schema is never changed while sqlite_master is being read.
        final List<String> _triggerNames = new ArrayList<String>();
        final c.p.a.g.a _frameworkDb = (c.p.a.g.a) _db;
        final Cursor _cursor = _frameworkDb.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while(_cursor.moveToNext()) {
            _triggerNames.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        for (String _triggerName : _triggerNames) {
          // Only triggers with the room_fts_content_sync_ prefix are dropped; any other trigger is
          // kept.
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            _frameworkDb.c.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      @Override
      public h.b e(c.p.a.b _db) {
        // Expected schema: seven columns. In the read loop below, the third constructor argument
        // is the notnull flag and the fourth is the pk position, so id is the only key column and
        // path and info are the only nullable ones.
        final HashMap<String, c.n.n.c_2.a> _columnsAudio = new HashMap<String, c.n.n.c_2.a>(7);
        _columnsAudio.put("id", new c.n.n.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsAudio.put("path", new c.n.n.c_2.a("path", "TEXT", false, 0, null, 1));
        _columnsAudio.put("duration", new c.n.n.c_2.a("duration", "INTEGER", true, 0, null, 1));
        _columnsAudio.put("fromFlag", new c.n.n.c_2.a("fromFlag", "INTEGER", true, 0, null, 1));
        _columnsAudio.put("info", new c.n.n.c_2.a("info", "TEXT", false, 0, null, 1));
        _columnsAudio.put("infoVersion", new c.n.n.c_2.a("infoVersion", "INTEGER", true, 0, null, 1));
        _columnsAudio.put("createTime", new c.n.n.c_2.a("createTime", "INTEGER", true, 0, null, 1));
        // No foreign keys and no indices are expected, so both sets start empty.
        final HashSet<c.n.n.c_2.b> _foreignKeysAudio = new HashSet<c.n.n.c_2.b>(0);
        final HashSet<c.n.n.c_2.d_2> _indicesAudio = new HashSet<c.n.n.c_2.d_2>(0);
        final c.n.n.c_2 _infoAudio = new c.n.n.c_2("Audio", _columnsAudio, _foreignKeysAudio, _indicesAudio);

        final c.p.a.g.a _frameworkDb = (c.p.a.g.a) _db;

        // Columns of the existing table
        final Cursor _columnCursor = _frameworkDb.a("PRAGMA table_info(`" + "Audio" + "`)");
        final Map<String, c.n.n.c_2.a> _existingColumns = new HashMap<String, c.n.n.c_2.a>();
        try {
          // Without result columns the map stays empty.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              final String _type = _columnCursor.getString(_typeIndex);
              // SQLite reports notnull as 0 or 1; any nonzero value counts as NOT NULL.
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_pkIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              // Keyed by name, so the column order in the table does not affect the comparison.
              _existingColumns.put(_name, new c.n.n.c_2.a(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        // Foreign keys of the existing table
        final Set<c.n.n.c_2.b> _existingForeignKeys = new HashSet<c.n.n.c_2.b>();
        final Cursor _foreignKeyCursor = _frameworkDb.a("PRAGMA foreign_key_list(`" + "Audio" + "`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<c.n.n.c_2.c_3> _references = c.n.n.c_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeyCursor.moveToPosition(_i);
            // A multi-column key has one row per column, numbered by seq, so only the seq 0 row
            // creates an entry. For example, key id 3 with rows seq 0 and 1 yields one entry whose
            // two column pairs come from the references whose c equals 3.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final List<String> _fromColumns = new ArrayList<String>();
              final List<String> _toColumns = new ArrayList<String>();
              for (c.n.n.c_2.c_3 _reference : _references) {
                if (_reference.c == _id) {
                  _fromColumns.add(_reference.e);
                  _toColumns.add(_reference.f);
                }
              }
              _existingForeignKeys.add(new c.n.n.c_2.b(_foreignKeyCursor.getString(_tableIndex),
                      _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                      _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Indices of the existing table; left null when they cannot all be read
        final Cursor _indexCursor = _frameworkDb.a("PRAGMA index_list(`" + "Audio" + "`)");
        // Null is stored when the cursor lacks a needed column or any index cannot be read.
        HashSet<c.n.n.c_2.d_2> _existingIndices = null;
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<c.n.n.c_2.d_2> _indices = new HashSet<c.n.n.c_2.d_2>();
            boolean _readAll = true;
            while (_indexCursor.moveToNext()) {
              // Origin "c" marks indices made by CREATE INDEX; those from UNIQUE or PRIMARY KEY
              // constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final c.n.n.c_2.d_2 _index = c.n.n.c_2.a(_frameworkDb, _indexCursor.getString(_nameIndex),
                      _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set, so partial index data is never
              // compared.
              if (_index == null) {
                _readAll = false;
                break;
              }
              _indices.add(_index);
            }
            if (_readAll) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        // Built with the same table name as the expected description, so the equals check below
        // compares the read schema with the expected one.
        final c.n.n.c_2 _existingAudio = new c.n.n.c_2("Audio", _existingColumns, _existingForeignKeys, _existingIndices);
        // On mismatch, the message gives the entity class and both the expected and the found
        // descriptions.
        if (! _infoAudio.equals(_existingAudio)) {
          return new h.b(false, "Audio(com.solvavan.superrecorder.dao.data.Audio).\n"
                  + " Expected:\n" + _infoAudio + "\n"
                  + " Found:\n" + _existingAudio);
        }
        return new h.b(true, null);
      }
    }, "d091e49baa7c9a321b49403eb8db2b0b", "dcf6b452b5b277e7441237442e44157f");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked here because the configuration is built elsewhere.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2.b _sqliteConfig = new c_2.b(_context, _name, _openCallback);
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f_2 d() {
    // No shadow tables and no views, so both maps are empty and Audio is the only table passed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new f_2(this, _shadowTablesMap, _viewTables, "Audio");
  }

  @Override
  public AudioDao audioDao() {
    // Fast path without locking once the DAO exists; the synchronized block rechecks so concurrent
    // first callers still share one AudioDao_Impl.
    if (_audioDao != null) {
      return _audioDao;
    } else {
      synchronized(this) {
        if(_audioDao == null) {
          _audioDao = new AudioDao_Impl(this);
        }
        return _audioDao;
      }
    }
  }
}
