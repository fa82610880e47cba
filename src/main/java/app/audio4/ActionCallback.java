/*
 * Stores an owner, an activity and a forwarding callback, and when a result arrives it asks the
 * owner to request a capture with that activity and callback.
 */
package app.audio4;

import android.app.Activity;

import app.audio.ForwardingCallback2;
import app.dialog.ResultCallback;

/**
 * Passes the stored activity and callback to the owner once a result arrives.
 */
public final class ActionCallback implements ResultCallback {
    /**
     * Receives the capture request in onResult.
     */
    public final ScreenCapture owner;
    public final Activity activity;
    public final ForwardingCallback2 callback;

    public ActionCallback(ScreenCapture owner, Activity activity, ForwardingCallback2 callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The result value is ignored: any result triggers the same requestCapture call, and a
     * dismissal does nothing.
     */
    @Override
    public final void onResult(Object r) {
        owner.requestCapture(activity, callback);
    }

    @Override
    public final void onDismissed() {
        // no-op
    }
}
