/*
 * Concrete database that supplies the hooks its base class calls: it declares no auto-migrations
 * and no required specs, creates an invalidation tracker for the summary_task table, builds an
 * open helper from the supplied builder, and creates its DAO lazily.
 */
package com.evvivel.ai_summary.data;


import database.DynamicRouteConfigBuilder;
import database.CorsPolicyBuilder;
import database.ParsedToken;

import app.database.DatabaseConfigBuilder;
import app.database.DatabaseConfiguration;
import sqlite.AudioSegment;

import migration.SchemaMigration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.summary.SummaryMigration;
import app.summary.SummaryTaskDao;

public final class SummaryDatabase_Impl extends SummaryDatabase {
    public static final int STABLE;
    public volatile SummaryTaskDao _summaryTaskDao;

    static {
        STABLE = 0;
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap map) {
        // Built from an empty array, so the list contains no auto-migrations; the map argument is
        // ignored.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Registers the DAO class with an empty list, so no type converters are required for it.
        map.put(SummaryTaskDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ParsedToken createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps start empty, and summary_task is the only table name passed to the tracker.
        return new ParsedToken(this, hashMap, hashMap2, "summary_task");
    }

    @Override
    public final AudioSegment createOpenHelper(CorsPolicyBuilder corsPolicyBuilder) {
        // The two hashes identify the schema version the helper validates against
        DynamicRouteConfigBuilder dynamicRouteConfigBuilder = new DynamicRouteConfigBuilder(corsPolicyBuilder, new SummaryMigration(this), "32506b94fe4ac7295ad31ebc61152727", "b52151857e2cbf1b240d623e978d071d");
        // The helper config reuses the context and name from corsPolicyBuilder and installs
        // dynamicRouteConfigBuilder as its callback, so the migration object and both hashes take
        // effect when the database opens; the factory held by the same builder then creates the
        // helper.
        DatabaseConfigBuilder createHelper = new DatabaseConfigBuilder(corsPolicyBuilder.context);
        createHelper.name = corsPolicyBuilder.name;
        createHelper.callback = dynamicRouteConfigBuilder;
        DatabaseConfiguration createHelperConfig = createHelper.build();
        return corsPolicyBuilder.openHelperFactory.create(createHelperConfig);
    }

    @Override
    public final SummaryTaskDao getSummaryDao() {
        // Double-checked locking: once the DAO exists, the unsynchronized read returns it quickly;
        // the second check inside the lock stops two threads from each building one; the volatile
        // field makes the constructed object visible to other threads.
        SummaryTaskDao summaryTaskDao;
        if (this._summaryTaskDao != null) {
            return this._summaryTaskDao;
        }
        synchronized (this) {
            if (this._summaryTaskDao == null) {
                this._summaryTaskDao = new SummaryTaskDao(this);
            }
            summaryTaskDao = this._summaryTaskDao;
        }
        return summaryTaskDao;
    }
}
