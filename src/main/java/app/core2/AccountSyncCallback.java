/*
 * Applies an account-sync response to the shared OnlineSttManager. When parseResponse yields a
 * value, the raw body goes to the consumption tracker under the current orderId and the balance is
 * stored. A non-empty open_id is then stored and triggers pending retries and a purchase restore,
 * and listeners are notified of the change.
 */
package app.core2;

import android.text.TextUtils;

import app.audio4.SpeechConsumptionManager;
import app.net.JsonListener;

import org.json.JSONException;
import org.json.JSONObject;

import results.Pair2;

/**
 * Updates balance and account id from a server response.
 */
public final class AccountSyncCallback implements JsonListener {
    public final OnlineSttManager account;

    public AccountSyncCallback(OnlineSttManager account) {
        this.account = account;
    }

    @Override
    public void onResponse(int status, String body) {
        OnlineSttManager account = this.account;
        Pair2 result = account.parseResponse(body);
        if (result.value != null) {
            try {
                SpeechConsumptionManager.getInstance().parseConsumptionResponse(account.orderId, body);
                JSONObject json = new JSONObject((String) result.value);
                // optLong gives 0 for a missing balance, so a missing field stores 0 and a balance
                // of 90 stores 90000.
                account.remainingMillis = json.optLong("balance") * 1000L;
                String openId = json.optString("open_id", "");
                if (!TextUtils.isEmpty(openId)) {
                    account.openId = openId;
                    account.retryPending();
                    account.restorePurchase(null, null);
                }
                OnlineSttManager.notifyListeners(account);
            } catch (JSONException e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * Network errors are ignored and nothing changes.
     */
    @Override
    public void onError(int status, String message) {
    }
}
