package app.push;

import android.content.Context;

import alts.endpoint.AdsUtils;

/**
 * Sets up the push SDK state at start: the application context and the handler that
 * MessagingService hands incoming messages to, with its notification channel, store and caches.
 */
public final class PushManager {
    private PushManager() {
    }

    /** The full set-up: AdsUtils.initPushManager. */
    public static void initPushManager(Context context) {
        AdsUtils.initPushManager(context);
    }
}
