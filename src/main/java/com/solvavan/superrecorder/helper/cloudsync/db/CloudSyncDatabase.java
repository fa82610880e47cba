/*
 * Abstract database base, extending y_2, that exposes a CloudSyncDao and holds a shared instance
 * reference. It can also copy an older cloud_sync.db, together with its -wal and -shm companions,
 * from the AppUtils database directory into the platform's standard database path. The copy only
 * happens while the destination is absent, so it must run before the database is first created at
 * that path.
 */
package com.solvavan.superrecorder.helper.cloudsync.db;

import android.content.Context;

import cloudsync.db.CloudSyncDao;

import app.tracking.y_2;

import app.util2.AppUtils;

import java.io.File;

public abstract class CloudSyncDatabase extends y_2 {

    public abstract CloudSyncDao dao();

    /** 若数据库目录中尚无 cloud_sync.db，则从旧目录一次性复制（含 -wal/-shm）。 */
    public static void migrateLegacyDatabase(Context context) {
        // Once the destination exists, even as a freshly created empty database, this returns
        // early and the legacy data is never copied.
        File dst = context.getDatabasePath("cloud_sync.db");
        if (dst.exists()) {
            return;
        }
        File legacy = new File(new File(AppUtils.getDbDir(), "cloud_sync.db").getAbsolutePath());
        if (!legacy.exists()) {
            return;
        }
        // Creates the databases directory first so the copy has somewhere to write.
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        copyIfMissing(legacy, dst);
        // The SQLite write-ahead log and shared-memory files are copied next to the main file so
        // changes still held in the legacy journal come along; each copy is skipped if that file
        // does not exist.
        copyIfMissing(new File(legacy.getAbsolutePath() + "-wal"), new File(dst.getAbsolutePath() + "-wal"));
        copyIfMissing(new File(legacy.getAbsolutePath() + "-shm"), new File(dst.getAbsolutePath() + "-shm"));
        android.util.Log.i("CloudSync", "CloudSyncDatabase migrated legacy db from="
                + legacy.getAbsolutePath() + " to=" + dst.getAbsolutePath());
    }

    public static void copyIfMissing(File from, File to) {
        // Never overwrites: a missing source or an existing target makes this a no-op.
        if (!from.exists() || to.exists()) {
            return;
        }
        AppUtils.copyRecursively(from.getAbsolutePath(), to.getAbsolutePath(), false, true, false);
    }

    /**
     * Volatile so a reference written by one thread is seen by others; nothing in this class
     * assigns it.
     */
    public volatile static CloudSyncDatabase instance;
}
