package androidx.datastore.preferences.protobuf;

import android.os.Handler;
import android.os.Looper;

/**
 * Not a protobuf class: a merged class of the shrunk build. Built as new o_2(2, 0) it is the slice
 * timer of an online streaming session: a is its main-thread Handler, b the Runnable it schedules,
 * and b() cancels what is scheduled (the Runnable stays for a later reschedule).
 */
public final class o_2 {
    public final int kind;
    public Object a;
    public Object b;

    public o_2(int kind, int unused) {
        this.kind = kind;
        this.a = new Handler(Looper.getMainLooper());
    }

    public void b() {
        if (b != null) {
            ((Handler) a).removeCallbacks((Runnable) b);
        }
    }
}
