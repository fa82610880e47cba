/*
 * Concrete subclass of OldVersionDatabase that mirrors MyDatabase_Impl: it uses the same Audio and
 * RecognizerMode table names and the same two literals passed to a0_2. It differs in binding an
 * OldVersionDatabaseCallback and in using the OldVersionDatabase implementations of AudioDao and
 * RecognizerModeDao. g and i return empty collections. audioDao creates its implementation once
 * under this object's lock.
 */
package com.solvavan.superrecorder.helper;

import app.ads.zk_2;

import com.solvavan.superrecorder.dao.AudioDao;
import com.solvavan.superrecorder.dao.AudioDao_OldVersionDatabase_Impl;
import com.solvavan.superrecorder.dao.RecognizerModeDao;
import com.solvavan.superrecorder.dao.RecognizerModeDao_OldVersionDatabase_Impl;

import app.audio4.OldVersionDatabaseCallback;

import app.tracking.a0_2;
import app.tracking.b_2;
import app.tracking.m_2;

import f4.a_2;

import app.database.c_2;
import app.database.d_2;
import app.database.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OldVersionDatabase_Impl extends OldVersionDatabase {
  /**
   * Volatile, so the unlocked read in audioDao sees an implementation stored by another thread
   * inside the lock.
   */
  public volatile AudioDao_OldVersionDatabase_Impl audioDaoImpl;

  @Override
  public final m_2 e() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, shadowTablesMap, _viewTables, "Audio","RecognizerMode");
  }

  @Override
  public final f_2 f(b_2 config) {
    // Passes the same two literals as MyDatabase_Impl, but with an OldVersionDatabaseCallback
    // bound to this database.
    final a0_2 _openCallback = new a0_2(config, new OldVersionDatabaseCallback(this), "15660b01fd82489ecf43af95dacff1ec", "325d5b19d985402068d3098be1d7e6ff");
    final c_2 _sqliteConfigBuilder = zk_2.k(config.a);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    final d_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    // Returns an empty list whatever map is passed; i() also returns an empty set.
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final Set i() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map j() {
    final HashMap _typeConvertersMap = new HashMap();
    // Converter entries come from the OldVersionDatabase implementations, not from the MyDatabase
    // ones.
    _typeConvertersMap.put(AudioDao.class, AudioDao_OldVersionDatabase_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecognizerModeDao.class, RecognizerModeDao_OldVersionDatabase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final AudioDao audioDao() {
    // Cached object on the fast path; otherwise the second null check inside synchronized(this)
    // ensures only one implementation is created.
    if (audioDaoImpl != null) {
      return audioDaoImpl;
    } else {
      synchronized(this) {
        if(audioDaoImpl == null) {
          audioDaoImpl = new AudioDao_OldVersionDatabase_Impl(this);
        }
        return audioDaoImpl;
      }
    }
  }
}
