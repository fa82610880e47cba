package app.push;

import android.content.Context;

import singleton.AppSingleton;

/**
 * Sets up the push SDK state at start: the application context and the handler that
 * MessagingService hands incoming messages to.
 */
public final class PushManager {
    private PushManager() {
    }

    public static void initPushManager(Context context) {
        AppSingleton singleton = AppSingleton.getInstance();
        singleton.context = context.getApplicationContext();
        if (singleton.sdkInfo == null) {
            singleton.sdkInfo = new PushMessageHandler();
        }
    }
}
