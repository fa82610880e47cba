/*
 * Handles the order-sign response for the account. A value whose order_id matches the account's
 * stores the balance and clears the first_sign preference. A code of 0 then applies the access
 * token and hands it to the listener; any other code is reported as an error. A present open_id is
 * stored and triggers retries and a purchase restore, and global listeners are notified.
 * Mismatches or bad JSON report -1.
 */
package app.core2;

import android.text.TextUtils;

import app.bridge.CallbackHub;
import app.media.PrefsStore;
import app.net.JsonListener;

import org.json.JSONException;
import org.json.JSONObject;

import results.Pair2;

public final class OrderSignCallback implements JsonListener {
    public final OnlineSttManager account;
    public final ResultListener listener;

    public OrderSignCallback(OnlineSttManager account, CallbackHub listener) {
        this.account = account;
        this.listener = listener;
    }

    @Override
    public void onResponse(int code, String body) {
        OnlineSttManager account = this.account;
        Pair2 result = account.parseResponse(body);
        if (result.value == null) {
            onError(result.code, "");
            return;
        }
        try {
            JSONObject json = new JSONObject((String) result.value);
            if (!json.getString("order_id").equals(account.orderId)) {
                throw new JSONException("invalid params");
            }
            // The balance and the first_sign flag are written before the code check, so they apply
            // even when the code is nonzero.
            account.remainingMillis = json.getLong("balance") * 1000L;
            PrefsStore.getInstance().prefs.edit().putBoolean("first_sign", false).apply();
            if (result.code == 0) {
                OnlineSttManager.applyAccessToken(account, json);
                ResultListener listener = this.listener;
                if (listener != null) {
                    listener.onResult(account.accessToken);
                }
            } else {
                onError(result.code, "");
            }
            // Unlike AccountSyncCallback, getString requires open_id here; a missing field ends in
            // the catch.
            String openId = json.getString("open_id");
            if (!TextUtils.isEmpty(openId)) {
                account.openId = openId;
                account.retryPending();
                account.restorePurchase(null, null);
            }
            OnlineSttManager.notifyListeners(account);
        } catch (JSONException e) {
            e.printStackTrace();
            onError(-1, e.getMessage());
        }
    }

    @Override
    public void onError(int status, String message) {
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onError(status);
        }
    }
}
