/*
 * Callback hooks with default bodies: onReset does nothing, and the three hooks that take a
 * Continuation2 return UnitValue.INSTANCE at once, so implementers override only the events they
 * need.
 */
package app.ads;

import app.async.Continuation2;
import core.UnitValue;

public interface AdCallbacks {
    default void onReset() {
    }

    default Object onConsent(Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onStatusChanged(boolean z, Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }

    default Object onEnabledChanged(boolean z, Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }
}
