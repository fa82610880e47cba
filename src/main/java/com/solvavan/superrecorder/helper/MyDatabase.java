package com.solvavan.superrecorder.helper;

import android.content.Context;

import com.solvavan.superrecorder.dao.AudioDao;

import app.util2.AppUtils;

import app.tracking.w_2;
import app.tracking.y_2;

import java.io.File;

import jg.r0_2;

import app.work.internal.k_2;
import app.work.internal.l_2;
import app.work.internal.m_2;
import app.work.internal.n_2;
import app.work.internal.o_2;

/**
 * Holds the Audio table, reached through audioDao().
 */
public abstract class MyDatabase extends y_2 {

    public abstract AudioDao audioDao();


    public static volatile MyDatabase instance;

    /**
     * Creates a new database on every call, so callers that want sharing go through getInstance.
     * The five migrations take first arguments 1 to 5 and share the same last two arguments.
     */
    public static MyDatabase buildDatabase(Context context, String name) {
        w_2 builder = r0_2.d(context, MyDatabase.class, name);
        builder.a(new k_2(1, 6, 1),
                new l_2(2, 6, 1),
                new m_2(3, 6, 1),
                new n_2(4, 6, 1),
                new o_2(5, 6, 1));
        return (MyDatabase) builder.b();
    }

    /**
     * Opens super_recorder.db under AppUtils.getDbDir() by absolute path on the first call. Later
     * calls return that same object.
     */
    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context,
                            new File(AppUtils.getDbDir(), "super_recorder.db").getAbsolutePath());
                }
            }
        }
        return instance;
    }
}
