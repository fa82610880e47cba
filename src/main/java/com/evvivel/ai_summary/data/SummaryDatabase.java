/*
 * Abstract database type that exposes the summary task DAO, with static fields for a shared
 * instance and the lock that guards its creation.
 */
package com.evvivel.ai_summary.data;

import app.ads.MultiPurposeAdapter;

import app.tracking.AppDatabase;

import app.summary.SummaryTaskDao;

public abstract class SummaryDatabase extends AppDatabase {
    /**
     * Declared volatile so that an instance, once published, is visible to every thread.
     */
    public static volatile SummaryDatabase instance;
    /** Guards the creation of instance. */
    public static final Object lock = new Object();
    public static final MultiPurposeAdapter versionConfig = new MultiPurposeAdapter(14, 0);

    public abstract SummaryTaskDao getSummaryDao();
}
