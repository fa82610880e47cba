/*
 * Concrete subclass of MainDatabase that supplies the pieces y_2 asks for through the overridden
 * methods. e passes the three table names to m_2. f wraps a DatabaseCallback for this database in
 * an a0_2 open callback and builds the helper from the given config. g and i return empty
 * collections, and j maps each DAO interface to its implementation's required converters. Each DAO
 * getter creates its implementation once and caches it in a volatile field.
 */
package com.solvavan.superrecorder.helper;

import app.ads.zk_2;

import com.solvavan.superrecorder.dao.SpeechOnlineHistoryDao;
import com.solvavan.superrecorder.dao.SpeechOnlineHistoryDao_Impl;
import com.solvavan.superrecorder.dao.SpeechRecognitionConsumptionDao;
import com.solvavan.superrecorder.dao.SpeechRecognitionConsumptionDao_Impl;
import com.solvavan.superrecorder.dao.SpeechRecognitionHistoryDao;
import com.solvavan.superrecorder.dao.SpeechRecognitionHistoryDao_Impl;

import app.audio4.DatabaseCallback;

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

public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Volatile, so the unlocked read in speechRecognitionHistoryDao sees a fully built object once
   * another thread has stored it inside the lock; the other two DAO fields follow the same rule.
   */
  public volatile SpeechRecognitionHistoryDao_Impl historyDaoImpl;

  public volatile SpeechRecognitionConsumptionDao_Impl consumptionDaoImpl;

  public volatile SpeechOnlineHistoryDao_Impl onlineHistoryDaoImpl;

  @Override
  public final m_2 e() {
    // Both maps are empty, so only the three table names after them add anything to the m_2 passed
    // back.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, shadowTablesMap, _viewTables, "speech_recognition_consumption","speech_recognition_history","soh");
  }

  @Override
  public final f_2 f(b_2 config) {
    // The two string literals pass through unchanged into a0_2, together with the config and a
    // DatabaseCallback bound to this database.
    final a0_2 _openCallback = new a0_2(config, new DatabaseCallback(this), "5e77d741edcced10aa908523701aa6c5", "f8a42a601d4ef73783b4e1d6e1184559");
    final c_2 _sqliteConfigBuilder = zk_2.k(config.a);
    // Builder fields b and c are set before a() is called, and config.c then turns the finished
    // configuration into the helper this method returns.
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    final d_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final f_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    // Returns an empty list whatever map is passed in; i() likewise returns an empty set.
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
    // One entry per DAO interface, each value taken from the matching implementation's
    // getRequiredConverters.
    _typeConvertersMap.put(SpeechRecognitionConsumptionDao.class, SpeechRecognitionConsumptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeechRecognitionHistoryDao.class, SpeechRecognitionHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpeechOnlineHistoryDao.class, SpeechOnlineHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public final SpeechRecognitionHistoryDao speechRecognitionHistoryDao() {
    // Fast path returns the cached object without locking; otherwise the second null check inside
    // synchronized(this) keeps two threads from each creating an implementation.
    if (historyDaoImpl != null) {
      return historyDaoImpl;
    } else {
      synchronized(this) {
        if(historyDaoImpl == null) {
          historyDaoImpl = new SpeechRecognitionHistoryDao_Impl(this);
        }
        return historyDaoImpl;
      }
    }
  }

  @Override
  public final SpeechRecognitionConsumptionDao speechRecognitionConsumptionDao() {
    // Same double-checked creation as speechRecognitionHistoryDao, cached in consumptionDaoImpl.
    if (consumptionDaoImpl != null) {
      return consumptionDaoImpl;
    } else {
      synchronized(this) {
        if(consumptionDaoImpl == null) {
          consumptionDaoImpl = new SpeechRecognitionConsumptionDao_Impl(this);
        }
        return consumptionDaoImpl;
      }
    }
  }

  @Override
  public final SpeechOnlineHistoryDao speechOnlineHistoryDao() {
    // Same double-checked creation, cached in onlineHistoryDaoImpl.
    if (onlineHistoryDaoImpl != null) {
      return onlineHistoryDaoImpl;
    } else {
      synchronized(this) {
        if(onlineHistoryDaoImpl == null) {
          onlineHistoryDaoImpl = new SpeechOnlineHistoryDao_Impl(this);
        }
        return onlineHistoryDaoImpl;
      }
    }
  }
}
