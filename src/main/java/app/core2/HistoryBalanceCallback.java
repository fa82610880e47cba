/*
 * Applies a balance response that was requested for one pending history entry. After storing the
 * balance, it removes that entry from the account's pendingHistories and, if the entry was there,
 * hands it to the account worker as task 12. The optional listener and then the global listeners
 * get the new balance. Missing values or bad JSON report failure with the old balance.
 */
package app.core2;

import com.solvavan.superrecorder.dao.data.SpeechOnlineHistory;

import app.task.TaskRunnable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import results.Pair2;

public final class HistoryBalanceCallback implements app.net.JsonListener {
    public final OnlineSttManager account;
    public final boolean forceUpdate;
    public final String historyKey;
    public final BalanceListener listener;

    public HistoryBalanceCallback(OnlineSttManager account, boolean forceUpdate, String historyKey, BalanceListener listener) {
        this.account = account;
        this.forceUpdate = forceUpdate;
        this.historyKey = historyKey;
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
            // getLong throws when balance is absent, which sends the call to onError.
            long remaining = new JSONObject((String) result.value).getLong("balance") * 1000L;
            // When forced, the balance may only go down.
            if (remaining < account.remainingMillis || !forceUpdate) {
                account.remainingMillis = remaining;
            }
            String key = this.historyKey;
            HashMap pending = account.pendingHistories;
            if (pending != null) {
                // Because remove takes the entry out, a later response for the same key finds
                // nothing and submits no second task.
                SpeechOnlineHistory history = (SpeechOnlineHistory) pending.remove(key);
                if (history != null) {
                    account.worker.execute(new TaskRunnable(12, account, history));
                }
            }
            BalanceListener listener = this.listener;
            if (listener != null) {
                listener.onSuccess(account.remainingMillis);
            }
            OnlineSttManager.notifyListeners(account);
        } catch (JSONException e) {
            e.printStackTrace();
            onError(code, e.getMessage());
        }
    }

    @Override
    public void onError(int code, String message) {
        BalanceListener listener = this.listener;
        if (listener != null) {
            listener.onFailure(account.remainingMillis);
        }
    }
}
