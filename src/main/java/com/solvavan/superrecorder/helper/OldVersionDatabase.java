/*
 * Declares a database type with an AudioDao accessor and a buildDatabase that creates a new
 * instance from the given name on every call. Before b() builds it, three migration objects are
 * registered through a. No getInstance is defined here, and buildDatabase neither stores into
 * instance nor allows main-thread queries.
 */
package com.solvavan.superrecorder.helper;

import android.content.Context;

import com.solvavan.superrecorder.dao.AudioDao;

import app.audio4.AddColumnsMigration;
import app.audio4.AddOnlineTextPathMigration;
import app.audio4.DatabaseMigration;

import app.tracking.w_2;
import app.tracking.y_2;

import jg.r0_2;

public abstract class OldVersionDatabase extends y_2 {

    public abstract AudioDao audioDao();

    public static volatile OldVersionDatabase instance;

    public static OldVersionDatabase buildDatabase(Context context, String name) {
        w_2 builder = r0_2.d(context, OldVersionDatabase.class, name);
        // All three migration objects are passed together in one call to a, before b() runs.
        builder.a(new DatabaseMigration(4, 1),
                new AddColumnsMigration(4, 1),
                new AddOnlineTextPathMigration(3, 4));
        return (OldVersionDatabase) builder.b();
    }
}
