package app.billing;

import app.core2.ActionCallback;
import app.core2.OnlineSttManager;
import app.media.PrefsStore;

/**
 * Outcome of re-sending a stored online-STT purchase (OnlineSttManager.restorePurchase). On
 * success the stored order is dropped and resultCallback runs; callback runs on either outcome.
 */
public final class in_app_verify_callback implements ActionCallback {
    public final OnlineSttManager manager;
    public final Runnable callback;
    public final Runnable resultCallback;

    public in_app_verify_callback(OnlineSttManager manager, Runnable callback, Runnable resultCallback) {
        this.manager = manager;
        this.callback = callback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onSuccess() {
        PrefsStore.getInstance().prefs.edit().remove("in_app_o_info_0").remove("in_app_o_info_1").remove("in_app_o_info_2").apply();
        if (resultCallback != null) {
            resultCallback.run();
        }
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onFailure() {
        if (callback != null) {
            callback.run();
        }
    }
}
