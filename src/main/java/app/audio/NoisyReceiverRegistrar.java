/*
 * Owns a NoisyReceiver built around itself and tracks whether that receiver is registered with the
 * application context.
 */
package app.audio;

import android.content.Context;
import android.os.Handler;

public final class NoisyReceiverRegistrar {
    public final Context context;
    public final NoisyReceiver receiver;
    public boolean registered;

    public NoisyReceiverRegistrar(Context context, Handler handler, EventListener2 listener) {
        // The application context is used so that holding it here does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.receiver = new NoisyReceiver(this, handler, listener);
    }

    public final void unregister() {
        // The flag guard makes repeated unregister calls harmless, since unregisterReceiver throws
        // for a receiver that is not registered.
        if (this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }
}
