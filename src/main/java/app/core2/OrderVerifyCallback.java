/*
 * Checks an order response before accepting its access token. The parsed value must carry the
 * account's current order_id and open_id; the token is then applied and passed to the listener.
 * Empty parses, mismatches and bad JSON all end in onError, which always reports -1 whatever
 * status came in. The balance is not touched here.
 */
package app.core2;

import org.json.JSONException;
import org.json.JSONObject;

import results.Pair2;

public final class OrderVerifyCallback implements app.net.JsonListener {
    public final OnlineSttManager account;
    public final ResultListener listener;

    public OrderVerifyCallback(OnlineSttManager account, ResultListener listener) {
        this.account = account;
        this.listener = listener;
    }

    @Override
    public void onResponse(int code, String body) {
        OnlineSttManager account = this.account;
        Pair2 result = account.parseResponse(body);
        if (result.value == null) {
            onError(code, "");
            return;
        }
        try {
            JSONObject json = new JSONObject((String) result.value);
            // Example: a stored orderId A and a response order_id B raise "invalid params", and
            // the listener gets -1.
            if (!json.getString("order_id").equals(account.orderId) || !json.getString("open_id").equals(account.openId)) {
                throw new JSONException("invalid params");
            }
            OnlineSttManager.applyAccessToken(account, json);
            ResultListener listener = this.listener;
            if (listener != null) {
                listener.onResult(account.accessToken);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError(code, e.getMessage());
        }
    }

    @Override
    public void onError(int status, String message) {
        ResultListener listener = this.listener;
        if (listener != null) {
            listener.onError(-1);
        }
    }
}
