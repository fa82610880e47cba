/*
 * Completes an in-app purchase report. Both paths clear lastPurchaseOrderId and fire the stored
 * purchaseCallback once before dropping it. Success also stores the new balance and discards
 * purchaseInfo, while failure writes a three-part purchaseInfo to preferences.
 */
package app.core2;

import app.media.PrefsStore;
import app.net.JsonListener;

import org.json.JSONException;
import org.json.JSONObject;

import results.Pair2;

public final class InAppInfoCallback implements JsonListener {
    public final OnlineSttManager account;

    public InAppInfoCallback(OnlineSttManager account) {
        this.account = account;
    }

    @Override
    public void onResponse(int code, String body) {
        OnlineSttManager account = this.account;
        account.lastPurchaseOrderId = null;
        Pair2 result = account.parseResponse(body);
        if (result.value == null) {
            onError(code, "");
            return;
        }
        try {
            // purchaseInfo is cleared only after the balance parses, so a JSON failure still
            // reaches onError with the info intact and the info gets saved.
            long remaining = new JSONObject((String) result.value).getLong("balance") * 1000L;
            account.remainingMillis = remaining;
            account.purchaseInfo = null;
            ActionCallback callback = account.purchaseCallback;
            if (callback != null) {
                callback.onSuccess();
                account.purchaseCallback = null;
            }
            OnlineSttManager.notifyListeners(account);
        } catch (JSONException e) {
            e.printStackTrace();
            onError(code, e.getMessage());
        }
    }

    @Override
    public void onError(int status, String message) {
        OnlineSttManager account = this.account;
        account.lastPurchaseOrderId = null;
        PrefsStore prefsStore = PrefsStore.getInstance();
        String[] info = account.purchaseInfo;
        // Keep the purchase info so it can be sent again later.
        if (info != null && info.length == 3) {
            // The three entries go under keys ending in 0 to 2 and are written asynchronously by
            // apply; info of any other length is not stored.
            prefsStore.prefs.edit().putString("in_app_o_info_0", info[0]).putString("in_app_o_info_1", info[1]).putString("in_app_o_info_2", info[2]).apply();
        }
        ActionCallback callback = account.purchaseCallback;
        if (callback != null) {
            callback.onFailure();
            account.purchaseCallback = null;
        }
    }
}
