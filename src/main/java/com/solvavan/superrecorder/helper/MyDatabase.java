/*
 * Builds the audio database through the object returned by r0_2.d, registers five migration
 * objects, and turns on allowMainThreadQueries before b() builds it. buildDatabase makes a new
 * instance on every call. getInstance caches the first instance in a volatile field, built from
 * the absolute path of super_recorder.db under AppUtils.getDbDir().
 */
package com.solvavan.superrecorder.helper;

import android.content.Context;

import com.solvavan.superrecorder.dao.AudioDao;

import app.util2.AppUtils;

import app.tracking.w_2;
import app.tracking.y_2;

import java.io.File;

import jg.r0_2;

import app.work.internal.TriggerDelayMigration;
import app.work.internal.WorkProgressMigration;
import app.work.internal.WorkSpecPeriodIndexMigration;
import app.work.internal.WorkSpecForegroundMigration;
import app.work.internal.WorkSpecQuotaPolicyMigration;

public abstract class MyDatabase extends y_2 {

    public abstract AudioDao audioDao();


    /**
     * Assigned only in getInstance; buildDatabase never touches it.
     */
    public static volatile MyDatabase instance;

    /**
     * Creates a fresh database every time it is called; only getInstance keeps a single shared
     * instance.
     */
    public static MyDatabase buildDatabase(Context context, String name) {
        w_2 builder = r0_2.d(context, MyDatabase.class, name);
        // All five migration objects go into one call to a, before b() builds the database.
        builder.a(new TriggerDelayMigration(1, 6, 1),
                new WorkProgressMigration(2, 6, 1),
                new WorkSpecPeriodIndexMigration(3, 6, 1),
                new WorkSpecForegroundMigration(4, 6, 1),
                new WorkSpecQuotaPolicyMigration(5, 6, 1));
        // AudioManager2 writes rows from its MainThread messages, on the main looper that also updates the list.
        builder.builder.allowMainThreadQueries();
        return (MyDatabase) builder.b();
    }

    /**
     * Static synchronized already holds the MyDatabase.class lock, so the inner synchronized block
     * re-enters the same monitor and both null checks run one thread at a time.
     */
    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDatabase.class) {
                if (instance == null) {
                    // Passes an absolute path rather than a bare name, so the file lives under
                    // AppUtils.getDbDir().
                    instance = buildDatabase(context,
                            new File(AppUtils.getDbDir(), "super_recorder.db").getAbsolutePath());
                }
            }
        }
        return instance;
    }
}
