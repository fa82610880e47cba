package androidx.localbroadcastmanager.content;

import android.database.Cursor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import consent.RemoteConfigProvider;

import java.lang.ref.SoftReference;

/**
 * Merged class of the shrunk build (not a broadcast class). b() is the app's remote-config holder:
 * its b holds the RemoteConfig, whose values start as the app's defaults (the remote config
 * defaults resource) and are refreshed by start(). An instance built by a task store keeps its
 * context softly in c. The statics read cursor columns by name.
 */
public final class b_2 {
    private static volatile b_2 instance;

    /** The remote config (a RemoteConfigProvider) in the holder. */
    public Object b;
    /** The SoftReference to a Context, in a task store. */
    public SoftReference c;

    public static b_2 b() {
        b_2 holder = instance;
        if (holder == null) {
            synchronized (b_2.class) {
                holder = instance;
                if (holder == null) {
                    holder = new b_2();
                    RemoteConfigProvider config = new RemoteConfigProvider();
                    if (RemoteConfigProvider.isFirebaseReady()) {
                        config.remoteConfig = (FirebaseRemoteConfig) FirebaseRemoteConfig.getInstance();
                        config.applyDefaults();
                    }
                    holder.b = config;
                    instance = holder;
                }
            }
        }
        return holder;
    }

    /** The remote value of key as an int (0 when it has none). */
    public int d(String key) {
        return (int) ((RemoteConfigProvider) b).getLong(key);
    }

    /** Called before a task store opens its database; nothing needs doing here. */
    public static void a() {
    }

    /** The string in the named column; null when the cursor has no such column. */
    public static String e(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? null : cursor.getString(index);
    }

    /** The int in the named column; -1 when the cursor has no such column. */
    public static int c(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? -1 : cursor.getInt(index);
    }
}
