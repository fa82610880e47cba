/*
 * Concrete database class that builds the open helper, names the tracked tables and lazily creates
 * one CloudSyncDao. f wraps the config in an open callback that carries a
 * CloudSyncDatabaseOpenDelegate and two hash strings, then asks the config's factory for the
 * helper. e registers four cloud_sync tables with no shadow tables or views. j lists the DAO with
 * no type converters, and i and g return no auto-migration specs or migrations.
 */
package com.solvavan.superrecorder.helper.cloudsync.db;

import app.ads.zk_2;

import cloudsync.db.CloudSyncDao;
import cloudsync.db.CloudSyncDatabaseOpenDelegate;

import app.tracking.a0_2;
import app.tracking.b_2;
import app.tracking.m_2;

import f4.a_2;

import app.database.c_2;
import app.database.f_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CloudSyncDatabase_Impl extends CloudSyncDatabase {
  public volatile CloudSyncDao _cloudSyncDao;

  @Override
  public final f_2 f(final b_2 config) {
    final a0_2 _openCallback = new a0_2(config, new CloudSyncDatabaseOpenDelegate(this), "18d493d573abeb2f5f50e47981780d5c", "20472477cc086f81c948b4f502111a27");
    final c_2 _sqliteConfig = zk_2.k(config.a);
    _sqliteConfig.b = config.b;
    _sqliteConfig.c = _openCallback;
    final f_2 _helper = config.c.a(_sqliteConfig.a());
    return _helper;
  }

  @Override
  public final m_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so only the four plain table names are registered.
    return new m_2(this, _shadowTablesMap, _viewTables, "cloud_sync_config","cloud_sync_record","cloud_sync_cursor","cloud_sync_oplog");
  }

  @Override
  public final Map j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CloudSyncDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set i() {
    final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    // The given spec map is not read; the result is always an empty list.
    final List<a_2> _autoMigrations = Arrays.asList(new a_2[0]);
    return _autoMigrations;
  }

  @Override
  public final CloudSyncDao dao() {
    // Double-checked locking: once the volatile field is set, the fast path skips the lock, and
    // the re-check inside synchronized keeps two racing threads from each building a DAO.
    if (_cloudSyncDao != null) {
      return _cloudSyncDao;
    } else {
      synchronized(this) {
        if(_cloudSyncDao == null) {
          _cloudSyncDao = new CloudSyncDao(this);
        }
        return _cloudSyncDao;
      }
    }
  }
}
