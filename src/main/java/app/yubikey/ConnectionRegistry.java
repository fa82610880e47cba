/*
 * Pending entries live in a SparseArray keyed by int, and the handler is bound to the main looper,
 * so work posted to it runs on the UI thread.
 */
package app.yubikey;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import app.bridge.PayloadOrBuilder;

/**
 * Holds pending entries, a main-thread handler and a dispatcher.
 */

public final class ConnectionRegistry {
    public final PayloadOrBuilder dispatcher;
    public final SparseArray pending = new SparseArray<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConnectionRegistry(PayloadOrBuilder dispatcher) {
        this.dispatcher = dispatcher;
    }
}
