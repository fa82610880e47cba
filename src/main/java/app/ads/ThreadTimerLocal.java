/*
 * Thread-local whose first get on each thread builds a w43 holding that thread's CPU time in
 * milliseconds. It records that object, keyed by the thread, in the shared x43.a map.
 */
package app.ads;

import dramerex.w43;
import dramerex.x43;

import android.os.SystemClock;

import java.util.WeakHashMap;

public final class ThreadTimerLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        WeakHashMap weakHashMap = x43.a;
        w43 threadTimer = new w43(null, SystemClock.currentThreadTimeMillis(), null);
        Thread currentThread = Thread.currentThread();
        WeakHashMap weakHashMap2 = x43.a;
        // The map is shared across threads, so each put is synchronized on the map itself.
        synchronized (weakHashMap2) {
            weakHashMap2.put(currentThread, threadTimer);
        }
        return threadTimer;
    }
}
